/*
 * Requests a fresh OTP for the stored sessionKey, then replaces sessionKey with the response's
 * session data so that a later resend uses it. It also copies canResend into isBioPromptShown.
 * Progress and outcome go to usernameState, and loadingVisible is set false on every exit.
 */
package uk.co.alviro.creditcard.ui.login_psd2

import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown

internal suspend fun resendOTPCodeWork(vm: LoginPSD2ViewModel): Unit = with(vm) {
    try {
        usernameState.postValue(LoginPSD2ViewModel.UsernameState.Loading(true))
        // With no stored session key no request is sent. The return still passes through finally,
        // so loadingVisible.postValue(false) runs.
        val sessionCode = sessionKey
        if (sessionCode == null) {
            usernameState.postValue(LoginPSD2ViewModel.UsernameState.Loading(false))
            // No stored session key to resend with
            loadingState.postValue(true)
            return@with
        }
        val otpResponse = reSendOTPUseCase.resendOtp(sessionCode)
        usernameState.postValue(LoginPSD2ViewModel.UsernameState.Loading(false))
        isBioPromptShown = otpResponse.canResend
        sessionKey = otpResponse.sessionData
        usernameState.postValue(LoginPSD2ViewModel.UsernameState.Success())
    } catch (e: Exception) {
        // On failure the loading flag is cleared. Unknown sets loadingState, NewDayException
        // becomes an Error state, and other exceptions are dropped.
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
