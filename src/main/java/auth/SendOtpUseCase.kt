/*
 * Builds a SendOTPRequestData from the chosen phone type and suspends on
 * AuthRepository.requestOTP, returning the SendOTPData result unchanged.
 */
package auth

import uk.co.alviro.android.dataclasses.PhoneType
import uk.co.alviro.android.dataclasses.SendOTPData
import uk.co.alviro.android.dataclasses.SendOTPRequestData
import uk.co.alviro.creditcard.core.repo.AuthRepository

class SendOtpUseCase(private val authRepository: AuthRepository) {

  suspend fun sendOtp(type: PhoneType): SendOTPData {
    val requestData = SendOTPRequestData(type)

    return authRepository.requestOTP(requestData)
  }
}
