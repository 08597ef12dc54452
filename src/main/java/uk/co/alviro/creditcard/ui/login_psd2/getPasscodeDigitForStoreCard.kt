package uk.co.alviro.creditcard.ui.login_psd2

import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown

/**
 * Fetches the auth session and shows the passcode page with the digit positions to enter. Failures
 * are reported through the passcode input state.
 */
internal suspend fun LoginPSD2ViewModel.getPasscodeDigitForStoreCard() {
    try {
        setPage(LoginPSD2ViewModel.LoginPage.PasscodePage())
        _passcodeInputState.value = LoginPSD2ViewModel.PasscodeInputState.Loading(true)
        val data = getAuthSessionUseCase.getAuthSession(Unit)
        _passcodeInputState.value = LoginPSD2ViewModel.PasscodeInputState.Loading(false)
        // Index key and digits are stored before CodeEntered is emitted, so observers reacting to
        // it see them already set.
        setIndexKey(data.passcodeMask.indexKey)
        setDigits(data.metaInfo.digits)
        _passcodeInputState.value = LoginPSD2ViewModel.PasscodeInputState.CodeEntered(
                passcodeIndexes,
                data.metaInfo.indexKey
        )
    } catch (e: Exception) {
        _passcodeInputState.value = LoginPSD2ViewModel.PasscodeInputState.Loading(false)
        // Unknown is matched first, so if it is also a NewDayException it still takes the loading
        // path rather than Error.
        when (e) {
            is Unknown -> {
                _loadingState.postValue(true)
            }
            is NewDayException -> {
                _passcodeInputState.value = LoginPSD2ViewModel.PasscodeInputState.Error(e)
            }
            else -> {
            }
        }
    }
}
