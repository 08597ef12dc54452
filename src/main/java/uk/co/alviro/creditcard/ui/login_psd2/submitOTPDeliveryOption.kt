package uk.co.alviro.creditcard.ui.login_psd2

import uk.co.alviro.android.dataclasses.PhoneType
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown

internal suspend fun LoginPSD2ViewModel.submitOTPDeliveryOption() {
    try {
        _usernameState.value = LoginPSD2ViewModel.UsernameState.Loading(true)
        // Posted rather than set, so the Clear reaches observers asynchronously on the main
        // thread.
        _warningStateFlow.postValue(LoginPSD2ViewModel.WarningType.Clear())
        // Default delivery option - Mobile
        if (isPhoneTypeUnset()) {
            setPhoneType(PhoneType.mobile)
        }
        // A null phone type ends here without sending, and finally still clears loading.
        val currentPhoneType = phoneType ?: return
        val otpResponse = getRequestOTPUseCase.sendOtp(currentPhoneType)
        _usernameState.postValue(
                LoginPSD2ViewModel.UsernameState.Loading(false)
        )
        setBioPromptShown(otpResponse.canResend)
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
        setLoading(false)
    }
}
