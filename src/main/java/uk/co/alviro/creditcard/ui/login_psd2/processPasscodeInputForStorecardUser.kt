/*
 * Signs in with the entered passcode through signInPasscodeUseCase, and calls onSuccessfullLogin
 * only if that call returns without throwing; failures are reported on bioDialogState.
 */
package uk.co.alviro.creditcard.ui.login_psd2

import app.auth.model.PasscodePayload
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown

internal suspend fun processPasscodeInputForStorecardUserWork(vm: LoginPSD2ViewModel, passcodePayload: PasscodePayload): Unit = with(vm) {
    try {
        signInPasscodeUseCase.execute(passcodePayload)
        onSuccessfullLogin()
    } catch (e: Exception) {
        // The bio dialog's loading flag is cleared on any failure, before the error is classified.
        bioDialogState.postValue(LoginPSD2ViewModel.BioDialogState.Loading(false))
        when (e) {
            is Unknown -> {
                loadingState.postValue(true)
            }
            is NewDayException -> {
                bioDialogState.postValue(LoginPSD2ViewModel.BioDialogState.Error(e))
            }
            else -> {
            }
        }
    }
}
