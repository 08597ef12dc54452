/*
 * Runs biometric sign-in, then device creation for biometrics. The second call runs whatever the
 * first returns, and the result is true only when both calls return true.
 */
package uk.co.alviro.creditcard.usecase

import uk.co.alviro.creditcard.core.repo.AuthRepository

class SignInBiometricUseCase(private val authRepository: AuthRepository) {

    suspend fun execute(unit: Unit): Boolean {
        val otaVerified = authRepository.signInBiometric()
        val passcodeVerified = authRepository.createDeviceForBiometric()
        return otaVerified && passcodeVerified
    }


}
