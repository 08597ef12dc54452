/*
 * Tracks whether both login fields hold text and runs the sign-in call, exposing the outcome as
 * LiveData for LoginActivity. The two field checks combine into loginEnabled. login launches a
 * coroutine that posts Loading, then either NavigateToPasscode or a failure, and marks the
 * passcode as required on success.
 */
package uk.co.alviro.creditcard.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.model.LoginParams
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.creditcard.usecase.CheckAuthUseCase

class LoginViewModel(
    private val loginUseCase: CheckAuthUseCase,
    private val appState: AppState,
) : BaseViewModel() {

    sealed class UiState {
        data class Loading(val isLoading: Boolean) : UiState()
        data class Error(val error: NewDayException) : UiState()
        class NavigateToPasscode() : UiState()
    }

    val state = MutableLiveData<UiState>()
    val loginEnabled = MutableLiveData<Boolean>()

    private var usernameValid = false
    private var passwordValid = false

    init {
        // Starts with no UI state and a disabled button.
        state.value = null
        usernameValid = false
        passwordValid = false
        updateLoginEnabled()
    }

    private fun updateLoginEnabled() {
        loginEnabled.value = usernameValid && passwordValid
    }

    fun onPasswordChanged(password: String) {
        // Whitespace-only input counts as empty: "  " is invalid, while " a " is valid.
        passwordValid = !password.trim().isBlank()
        updateLoginEnabled()
    }

    fun onUsernameChanged(username: String) {
        usernameValid = !username.trim().isBlank()
        updateLoginEnabled()
    }

    fun login(username: String, password: String) {
        viewModelScope.launch {
            try {
                // postValue keeps only the latest value when several are posted before the main
                // thread runs them, so a Loading state may never reach the observer.
                state.postValue(UiState.Loading(true))
                // Clears any earlier generic-failure flag before the new attempt.
                loadingState.postValue(false)
                loginUseCase.execute(LoginParams(username.trim(), password.trim()))
                state.postValue(UiState.Loading(false))
                state.postValue(UiState.NavigateToPasscode())
                // Reached only when execute returns without throwing.
                appState.setPasscodeRequired()
            } catch (exception: Exception) {
                state.postValue(UiState.Loading(false))
                // Unknown is tested first, so if it is a NewDayException it shows the generic
                // snackbar instead of an Error state; other exceptions post only Loading(false).
                when (exception) {
                    is Unknown -> loadingState.postValue(true)
                    is NewDayException -> state.postValue(UiState.Error(exception))
                }
            }
        }
    }
}
