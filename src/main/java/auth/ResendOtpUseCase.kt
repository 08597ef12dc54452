/*
 * Wraps a username in a ResendOTPRequestData and suspends on AuthRepository.resendOTP, returning
 * the SendOTPData result unchanged.
 */
package auth

import uk.co.alviro.android.dataclasses.ResendOTPRequestData
import uk.co.alviro.android.dataclasses.SendOTPData
import uk.co.alviro.creditcard.core.repo.AuthRepository

class ResendOtpUseCase(private val authRepository: AuthRepository) {

  suspend fun resendOtp(username: String): SendOTPData {
    val requestData = ResendOTPRequestData(username)

    return authRepository.resendOTP(requestData)
  }
}
