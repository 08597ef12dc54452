/*
 * Signs in with a passcode payload, then creates a passcode device. The second call runs even if
 * sign-in returns false, and success needs both calls to return true.
 */
package uk.co.alviro.creditcard.usecase

import app.auth.model.PasscodePayload
import uk.co.alviro.creditcard.core.repo.AuthRepository

class SignInPasscodeUseCase(private val authRepository: AuthRepository) {

    suspend fun execute(passcode: PasscodePayload): Boolean {
        val response = authRepository.signInPasscode(passcode)
        val passcodeVerified = authRepository.createDeviceForPasscode()
        return response && passcodeVerified
    }
}
