/*
 * Fetches the passcode digits a store card user must enter. It shows the passcode page in a
 * loading state, then calls getDigitsUseCase. It stores the required indexes and the key on the
 * view model, and posts Success with those indexes and the length.
 */
package uk.co.alviro.creditcard.ui.login_psd2

import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown

internal suspend fun fetchPasscodeDigitForStoreCardWork(vm: LoginPSD2ViewModel): Unit = with(vm) {
    try {
        pageState.postValue(LoginPSD2ViewModel.LoginPage.PasscodePage())
        passcodeInputState.postValue(LoginPSD2ViewModel.PasscodeInputState.Loading(true))
        val data = getDigitsUseCase.getPasscodeDigits(Unit)
        passcodeInputState.postValue(LoginPSD2ViewModel.PasscodeInputState.Loading(false))
        passcodeIndexes = data.passcodeMask.requiredIndexes
        passcodeKey = data.metaInfo.passcodeIndexesKey
        passcodeInputState.postValue(LoginPSD2ViewModel.PasscodeInputState.Success(
                passcodeIndexes,
                data.metaInfo.length
        ))
    } catch (e: Exception) {
        // Loading is cleared before the error is classified, so the spinner stops for every
        // failure. Exceptions other than the two handled types post nothing further.
        passcodeInputState.postValue(LoginPSD2ViewModel.PasscodeInputState.Loading(false))
        when (e) {
            is Unknown -> {
                loadingState.postValue(true)
            }
            is NewDayException -> {
                passcodeInputState.postValue(LoginPSD2ViewModel.PasscodeInputState.Error(e))
            }
            else -> {
            }
        }
    }
}
