/*
 * Drives the first login screen: it runs the username/password login off the main thread and
 * reports loading, success or error through loginOperationAsyncState. When the account is locked
 * it also tells the fingerprint interactor. Link taps write a LoginNavKey into loginWebViewAction,
 * and openWebView maps each key to its loginNavItems entry from the loaded config when observed.
 * Subscriptions live in one CompositeDisposable that onCleared clears, and the Factory builds the
 * ViewModel from the same three injected dependencies.
 */
package uk.co.alviro.creditcard.login.ui.firststep

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

import uk.co.alviro.creditcard.app.getHttpErrorBody
import uk.co.alviro.creditcard.app.isAccountPasswordLockedException
import uk.co.alviro.creditcard.app.config.BottomNavKey
import uk.co.alviro.creditcard.app.config.ConfigProvider
import uk.co.alviro.creditcard.app.config.LoginNavKey
import uk.co.alviro.creditcard.app.config.MenuItemConfig
import uk.co.alviro.creditcard.app.ui.AsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.ErrorAsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.LoadingAsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.SuccessAsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.commonLoginErrors
import uk.co.alviro.creditcard.dashboard.FingerprintSettingInteractor
import uk.co.alviro.creditcard.login.LoginFirstStepInteractor

class LoginFirstStepViewModel @Inject constructor(
        private val loginFirstStepInteractor: LoginFirstStepInteractor,
        private val fingerprintSettingInteractor: FingerprintSettingInteractor,
        private val configProvider: ConfigProvider )
    : ViewModel() {

    /**
     * Holds the last link key tapped; other classes see it only through openWebView's mapping.
     */
    private val loginWebViewAction = MutableLiveData<LoginNavKey>()

    private val disposables = CompositeDisposable()

    private val _loginOperationAsyncState = MutableLiveData<AsyncOperationUiState>()
    val loginOperationAsyncState: LiveData<AsyncOperationUiState> = _loginOperationAsyncState

    fun startLogin(username: String, password: String) {
        // Loading is set synchronously before subscribing, so the screen updates before the
        // request starts; assigning value here requires the main thread.
        _loginOperationAsyncState.value = LoadingAsyncOperationUiState

        // Work runs on the IO scheduler and results return on the main thread, which the handlers
        // need because they assign LiveData.value directly; the subscription is kept so onCleared
        // can dispose it.
        disposables.add(loginFirstStepInteractor.startLogin(username, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(handleSuccess(), handleError()))
    }

    /**
     * Each value the login stream emits sets the success state.
     */
    private fun handleSuccess(): (Unit) -> Unit = {
        _loginOperationAsyncState.value = SuccessAsyncOperationUiState
    }

    /**
     * Logs the error, tells the fingerprint interactor first if the HTTP error body marks the
     * account password as locked, then turns the error and body into a title, message and action
     * using the login nav items.
     */
    private fun handleError(): (Throwable) -> Unit = { err ->
        Timber.i(err)

        val errorBody = getHttpErrorBody(err)

        if (isAccountPasswordLockedException(errorBody)) {
            fingerprintSettingInteractor.accountLocked()
        }

        val (title, message, action) = commonLoginErrors(true, configProvider.get().loginNavItems, err, errorBody)

        _loginOperationAsyncState.value =
                ErrorAsyncOperationUiState(title, message, action)
    }

    fun resetPasswordClicked() {
        loginWebViewAction.value = LoginNavKey.RESET_PASSWORD
    }

    /**
     * Each call returns a new LiveData; the config is read when a key is emitted, and the value is
     * null when the tapped key has no entry in loginNavItems.
     */
    fun openWebView(): LiveData<MenuItemConfig?> = Transformations.map(loginWebViewAction) { key ->
        configProvider.get().loginNavItems[key]
    }

    fun retrieveUsernameClicked() {
        loginWebViewAction.value = LoginNavKey.RETRIEVE_USER_NAME
    }

    fun registerAccountClicked() {
        loginWebViewAction.value = LoginNavKey.REGISTER_ACCOUNT
    }

    /**
     * Create a modified help menu without Log out and Switch users options, with no entitlement and unrestricted entitlements.
     */

    fun getHelpMenu(): Pair<Int, ArrayList<MenuItemConfig>?> {
        val fullMenu = configProvider.get().bottomNavItems[BottomNavKey.HELP]
        // A missing HELP entry still returns the HELP title, paired with a null list.
        return if (fullMenu == null) {
            Pair(BottomNavKey.HELP.titleRes, null)
        } else {
            // The HELP list is copied into a new ArrayList so removals never change the configured
            // menu.
            val modifiedMenu = fullMenu.toCollection(ArrayList())
            val iterator = modifiedMenu.listIterator()
            // Removal goes through the list iterator so the list can shrink while it is walked;
            // for example Log out, FAQ[unrestricted] and Offers[premium] leave only FAQ.
            while (iterator.hasNext()) {
                val item = iterator.next()
                if ((item.displayName.equals("Log out", ignoreCase = true)) || (item.displayName.equals("Switch user", ignoreCase = true))) {
                    iterator.remove()
                } else {
                    if (!((item.entitlements[0] == "unrestricted") || (item.entitlements[0].equals("", ignoreCase = true)))) {
                        iterator.remove()
                    }
                }
            }
            Pair(BottomNavKey.HELP.titleRes, modifiedMenu)
        }
    }

    override fun onCleared() {
        // Disposing pending subscriptions stops the handlers from writing state after the
        // ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }

    class Factory @Inject constructor(
        private val loginFirstStepInteractor: LoginFirstStepInteractor,
        private val fingerprintSettingInteractor: FingerprintSettingInteractor,
        private val configProvider: ConfigProvider
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored and a LoginFirstStepViewModel is always built.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            LoginFirstStepViewModel(
                loginFirstStepInteractor,
                fingerprintSettingInteractor,
                configProvider
            ) as T
    }
}
