/*
 * Fetches configuration as soon as the view model is built and reports Loading, then Success or
 * Error, through configOperationAsyncState. The fetch runs on the IO scheduler, and its result is
 * delivered on the main thread, where the LiveData value is set. Subscriptions are held in a
 * CompositeDisposable that is cleared in onCleared. checkDestinationTarget separately picks a
 * login target from the stored sessions, and Factory builds the view model from injected
 * interactors.
 */
package uk.co.alviro.creditcard.splash

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber
import uk.co.alviro.creditcard.app.ui.AsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.ErrorAsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.LoadingAsyncOperationUiState
import uk.co.alviro.creditcard.app.ui.SuccessAsyncOperationUiState

class SplashViewModel(private val fetchConfigInteractor: FetchConfigInteractor,
                      private val getSessionInteractor: GetSessionInteractor)
    : ViewModel() {

    private val _configOperationAsyncState = MutableLiveData<AsyncOperationUiState>()

    val configOperationAsyncState: LiveData<AsyncOperationUiState>
        get() = _configOperationAsyncState

    private val disposables = CompositeDisposable()

    init {
        // Runs during construction, so the first observer already sees Loading or a later state.
        triggerFetchConfiguration()
    }

    fun triggerFetchConfiguration() {
        // Loading is set synchronously before subscribing, so every retry shows Loading again;
        // assigning value directly requires the main thread.
        _configOperationAsyncState.value = LoadingAsyncOperationUiState
        disposables.add(fetchConfigInteractor.fetchConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleSuccess(), handleError()))
    }

    override fun onCleared() {
        // Disposing pending fetches stops their callbacks from writing to the LiveData after the
        // view model is gone.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Only when both the new and the old session are null does this return the first step with the
     * apology dialog. If either session exists, for example only an old one, the target is
     * LOGIN_SECOND_STEP.
     */
    fun checkDestinationTarget(): Single<LoginNavigationTarget> {
        return if (getSessionInteractor.getSession() == null) {
            Timber.i("new session is empty")
            if (getSessionInteractor.getOldSession() == null) {
                Timber.i("old session is empty")
                Single.just(LoginNavigationTarget.LOGIN_FIRST_STEP_WITH_APOLOGY_DIALOG)
            } else {
                Single.just(LoginNavigationTarget.LOGIN_SECOND_STEP)
            }
        } else {
            Single.just(LoginNavigationTarget.LOGIN_SECOND_STEP)
        }
    }

    private fun handleSuccess(): () -> Unit = {
        _configOperationAsyncState.value = SuccessAsyncOperationUiState
    }

    private fun handleError(): (Throwable) -> Unit = {
        Timber.i(it)
        _configOperationAsyncState.value = ErrorAsyncOperationUiState()
    }

    @SuppressWarnings("unchecked")
    class Factory @Inject constructor(
            private val fetchConfigInteractor: FetchConfigInteractor,
            private val getSessionInteractor: GetSessionInteractor)
        : ViewModelProvider.Factory {
        /**
         * modelClass is not checked, so a SplashViewModel is returned cast to whatever T was
         * requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SplashViewModel(fetchConfigInteractor, getSessionInteractor) as T
    }
}
