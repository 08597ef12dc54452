package uk.co.alviro.creditcard.ui.login_psd2

import app.auth.model.LoginParams
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown

internal suspend fun LoginPSD2ViewModel.submitPasswordForStoreCard() {
    try {
        _loginState.value = LoginPSD2ViewModel.LoginState.Loading(true)
        // A null username or password throws here, which the catch treats as neither Unknown nor
        // NewDayException, so only loading is cleared.
        val userCredentials = LoginParams(
                username = username.value!!,
                password = password.value!!
        )
        getLoginUseCase.execute(userCredentials)
        _loginState.value = LoginPSD2ViewModel.LoginState.Loading(false)
        // The page switches to passcode before the storecard passcode flow starts.
        setPage(LoginPSD2ViewModel.LoginPage.PasscodePage())
        triggerStorecardPasscodeFlow()
    } catch (e: Exception) {
        _loginState.value = LoginPSD2ViewModel.LoginState.Loading(false)
        when (e) {
            is Unknown -> {
                _loadingState.postValue(true)
            }
            is NewDayException -> {
                _loginState.value = LoginPSD2ViewModel.LoginState.Error(e)
            }
            else -> {
            }
        }
    }
}
