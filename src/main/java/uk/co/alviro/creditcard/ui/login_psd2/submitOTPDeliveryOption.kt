/*
 * Sends an OTP to the selected phone type, defaulting to mobile when none is chosen, and stores
 * the returned session data in sessionKey for resendOTPCodeWork to reuse. The warning is reset to
 * Generic first, and loadingVisible is cleared in finally however the call ends.
 */
package uk.co.alviro.creditcard.ui.login_psd2

import uk.co.alviro.android.dataclasses.PhoneType
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown

internal suspend fun submitOTPDeliveryOptionWork(vm: LoginPSD2ViewModel): Unit = with(vm) {
    try {
        usernameState.postValue(LoginPSD2ViewModel.UsernameState.Loading(true))
        warningState.postValue(LoginPSD2ViewModel.WarningType.Generic())
        // Default delivery option - Mobile
        if (phoneType == null) {
            selectPhoneType(PhoneType.mobile)
        }
        // If phoneType is still null after selectPhoneType, no OTP is requested and neither
        // Success nor Loading(false) is posted; only the finally block runs.
        val currentPhoneType = phoneType ?: return@with
        val otpResponse = requestOTPUseCase.sendOtp(currentPhoneType)
        usernameState.postValue(
                LoginPSD2ViewModel.UsernameState.Loading(false)
        )
        isBioPromptShown = otpResponse.canResend
        sessionKey = otpResponse.sessionData
        usernameState.postValue(LoginPSD2ViewModel.UsernameState.Success())
    } catch (e: Exception) {
        usernameState.postValue(LoginPSD2ViewModel.UsernameState.Loading(false))
        when (e) {
            is Unknown -> {
                loadingState.postValue(true)
            }
            is NewDayException -> {
                usernameState.postValue(LoginPSD2ViewModel.UsernameState.Error(e))
            }
            else -> {
            }
        }
    } finally {
        loadingVisible.postValue(false)
    }
}
