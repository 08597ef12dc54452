/*
 * Switching user only resets the warning state to Generic.
 */
package uk.co.alviro.creditcard.ui.login_psd2

internal suspend fun switchUserWork(vm: LoginPSD2ViewModel): Unit = with(vm) {
    warningState.postValue(LoginPSD2ViewModel.WarningType.Generic())
}
