package uk.co.alviro.creditcard.ui.login_psd2

import app.auth.model.PasscodePayload
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown

/**
 * awaitSuccessfulLogin runs only after execute returns without throwing. On failure the bio dialog
 * loading is cleared before the error is reported.
 */
internal suspend fun LoginPSD2ViewModel.processPasscodeInputForStorecardUser(passcodePayload: PasscodePayload) {
    try {
        getSignInPasscodeUseCase.execute(passcodePayload)
        awaitSuccessfulLogin()
    } catch (e: Exception) {
        _bioDialogState.value = LoginPSD2ViewModel.BioDialogState.Loading(false)
        when (e) {
            is Unknown -> {
                _loadingState.postValue(true)
            }
            is NewDayException -> {
                _bioDialogState.value = LoginPSD2ViewModel.BioDialogState.Error(e)
            }
            else -> {
            }
        }
    }
}
