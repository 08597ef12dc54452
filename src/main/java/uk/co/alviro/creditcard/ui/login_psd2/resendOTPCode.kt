package uk.co.alviro.creditcard.ui.login_psd2

import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown

internal suspend fun LoginPSD2ViewModel.resendOTPCode() {
    try {
        _usernameState.value = LoginPSD2ViewModel.UsernameState.Loading(true)
        // With no stored session key no request is sent. The return still passes through finally,
        // so setLoading(false) runs.
        val sessionCode = getSessionKey()
        if (sessionCode == null) {
            _usernameState.value = LoginPSD2ViewModel.UsernameState.Loading(false)
            // No stored session key to resend with
            _loadingState.postValue(true)
            return
        }
        val otpResponse = getReSendOTPUseCase.resendOtp(sessionCode)
        _usernameState.value = LoginPSD2ViewModel.UsernameState.Loading(false)
        setBioPromptShown(otpResponse.canResend)
        // The returned session data replaces the stored key, so the next resend sends the newer
        // one.
        setSessionKey(otpResponse.sessionData)
        _usernameState.value = LoginPSD2ViewModel.UsernameState.Success()
    } catch (e: Exception) {
        _usernameState.value = LoginPSD2ViewModel.UsernameState.Loading(false)
        when (e) {
            is Unknown -> {
                _loadingState.postValue(true)
            }
            is NewDayException -> {
                _usernameState.value = LoginPSD2ViewModel.UsernameState.Error(e)
            }
            else -> {
            }
        }
    } finally {
        // Runs on success, failure and early return alike.
        setLoading(false)
    }
}
