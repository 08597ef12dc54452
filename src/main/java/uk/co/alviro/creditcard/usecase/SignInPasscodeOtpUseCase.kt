/*
 * Signs in with the passcode and OTP input, then creates a passcode device. The second call runs
 * whatever the first returns, and the result is true only when both return true.
 */
package uk.co.alviro.creditcard.usecase

import uk.co.alviro.android.dataclasses.PasscodeOtpInput
import uk.co.alviro.creditcard.core.repo.AuthRepository

class SignInPasscodeOtpUseCase(private val authRepository: AuthRepository) {

    suspend fun execute(input: PasscodeOtpInput): Boolean {
        val otaVerified = authRepository.signInUsingPasscodeAndOtp(input)
        val passcodeVerified = authRepository.createDeviceForPasscode()
        return otaVerified && passcodeVerified
    }
}
