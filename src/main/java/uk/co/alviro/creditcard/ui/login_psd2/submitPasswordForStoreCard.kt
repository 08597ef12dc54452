/*
 * Logs a store card user in with the username and password held in the view model's LiveData. It
 * then moves to the passcode page and chains into fetchPasscodeDigitForStoreCardWork.
 */
package uk.co.alviro.creditcard.ui.login_psd2

import app.auth.model.LoginParams
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown

internal suspend fun submitPasswordForStoreCardWork(vm: LoginPSD2ViewModel): Unit = with(vm) {
    try {
        loginState.postValue(LoginPSD2ViewModel.LoginState.Loading(true))
        // The !! operators throw if either value is null. That exception falls into the else
        // branch, so only Loading(false) is posted.
        val userCredentials = LoginParams(
                username = usernameLiveData.value!!,
                password = passwordText.value!!
        )
        loginUseCase.execute(userCredentials)
        loginState.postValue(LoginPSD2ViewModel.LoginState.Loading(false))
        pageState.postValue(LoginPSD2ViewModel.LoginPage.PasscodePage())
        // The passcode fetch catches its own exceptions, so its failures never surface as
        // loginState errors.
        fetchPasscodeDigitForStoreCardWork(vm)
    } catch (e: Exception) {
        loginState.postValue(LoginPSD2ViewModel.LoginState.Loading(false))
        when (e) {
            is Unknown -> {
                loadingState.postValue(true)
            }
            is NewDayException -> {
                loginState.postValue(LoginPSD2ViewModel.LoginState.Error(e))
            }
            else -> {
            }
        }
    }
}
