/*
 * Supplies a WebView with a URL and its auth headers, tracks whether the page is loading, shown or
 * failed, and relays the WebView's link clicks as LiveData. setWebViewData fetches headers on an
 * io thread and posts the URL and header pair on the main thread. The WebView client then reports
 * page events through the Callback overrides. If a page finishes at a URL other than the requested
 * one while still loading, refreshToken runs, and a successful refresh repeats setWebViewData with
 * the stored path. Analytics events and a load-duration trace are recorded only when key and
 * displayName are both set.
 */
package uk.co.alviro.creditcard.webview

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber
import uk.co.alviro.creditcard.app.NewDayApplication
import uk.co.alviro.creditcard.dashboard.WebviewRefreshTokenInteractor
import uk.co.alviro.creditcard.login.ForLoginSecondStepSession
import uk.co.alviro.creditcard.login.SessionRepository

class WebViewViewModel constructor(
    private val buildWebViewUrlInteractor: BuildWebViewUrlInteractor,
    private val authHeadersProvider: AuthHeadersProvider,
    private val webviewRefreshTokenInteractor: WebviewRefreshTokenInteractor,
    @ForLoginSecondStepSession private val shortLifeSessionRepository: SessionRepository
) : ViewModel(), NewDayWebViewClient.Callback {

    private val disposables = CompositeDisposable()
    /**
     * Holds the URL built from path, paired with the header map. A new pair is posted each time a
     * header fetch completes.
     */
    private val webViewLiveData = MutableLiveData<Pair<String, Map<String, String>>>()
    /**
     * Holds one of the companion constants. It starts at VIEW_LOADING in init, so a page that
     * loads before any loading callback can still reach VIEW_CONTENT.
     */
    private val webViewState = MutableLiveData<Int>()
    private val telephoneClickData = MutableLiveData<String>()

    private val urlClickData = MutableLiveData<String>()
    private val externalUrlClickData = MutableLiveData<String>()
    private val chatClickData = MutableLiveData<Boolean>()
    private var requiresAuthentication = false
    /**
     * Set only by setWebViewData. refreshToken acts only when requiresAuthentication is true,
     * which only setWebViewData sets, so the refresh success handler always finds path
     * initialised.
     */
    private lateinit var path: String
    /**
     * key and displayName must both be non-null for any analytics event or trace to be recorded.
     */
    var link: String? = null
    var key: String? = null
    var displayName: String? = null

    private val mFirebaseAnalytics: FirebaseAnalytics

    init {
        webViewState.value = VIEW_LOADING

        val instance = NewDayApplication.instance
        // The Firebase app is initialised before FirebaseAnalytics.getInstance is requested from
        // the same application instance.
        FirebaseApp.initializeApp(instance)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(instance)
    }

    companion object {
        const val VIEW_LOADING = 0
        const val VIEW_CONTENT = 1
        const val VIEW_ERROR = 2
    }

    val webViewData: LiveData<Pair<String, Map<String, String>>>
        get() = webViewLiveData

    /**
     * The header subscription is added to disposables, so onCleared drops it if it is still
     * pending.
     */
    fun setWebViewData(path: String, requiresAuthentication: Boolean) {
        this.path = path
        this.requiresAuthentication = requiresAuthentication
        disposables.add(authHeadersProvider.getAuthHeaders(requiresAuthentication)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { map ->
                    webViewLiveData.value = Pair(buildWebViewUrlInteractor.getUrl(path), map)
                })
    }

    fun webViewState(): LiveData<Int> {
        return webViewState
    }

    fun telephoneClick(): LiveData<String> {
        return telephoneClickData
    }

    fun urlClick(): LiveData<String> {
        return urlClickData
    }

    fun externalUrlClick(): LiveData<String> {
        return externalUrlClickData
    }

    /**
     * Started in onWebViewLoading and stopped in onWebViewLoaded or onWebViewError. Only the error
     * path clears the reference.
     */
    private var mPerformanceTrace: Trace? = null

    override fun onWebViewError() {
        webViewState.value = VIEW_ERROR
        if (key != null && displayName != null) {
            val bundle = Bundle()
            // For example, key "card" and displayName "Pay" give the ID "CARD_FAIL" and the name
            // "PAY FAIL".
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, key!!.uppercase() + "_FAIL")
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, displayName!!.uppercase() + " FAIL")
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "webview")
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
            mPerformanceTrace?.incrementMetric("fail", 1)
            mPerformanceTrace?.stop()
            mPerformanceTrace = null
        }
    }

    override fun onWebViewLoading() {
        webViewState.value = VIEW_LOADING

        if (key != null && displayName != null) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, key!!.uppercase() + "_START")
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, displayName!!.uppercase() + " Start")
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "webview")
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
            // With displayName "Pay", the trace is named "PAY_LOADING_DURATION". Each loading
            // callback replaces the previous reference with a new trace.
            mPerformanceTrace = FirebasePerformance.getInstance().newTrace(displayName!!.uppercase() + "_LOADING_DURATION")
            mPerformanceTrace?.start()
        }
    }

    override fun onWebViewLoaded(url: String) {
        // The URL check runs only while the state is VIEW_LOADING. Later page loads in content or
        // error state leave the state unchanged.
        if (webViewState.value != null && webViewState.value!! == VIEW_LOADING) {
            // While loading, a URL other than the requested one triggers a token refresh.
            if (webViewLiveData.value?.first != url) {
                refreshToken()
            } else {
                // Only a load of exactly the requested URL moves the state to VIEW_CONTENT.
                webViewState.value = VIEW_CONTENT
            }

        }

        if (key != null && displayName != null) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, key!!.uppercase() + "_END")
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, displayName!!.uppercase() + " End")
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "webview")
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
            mPerformanceTrace?.stop()
        }
    }

    override fun onTelephoneClicked(url: String) {
        telephoneClickData.value = url
    }

    override fun onExternalUrlClicked(url: String) {
        externalUrlClickData.value = url
    }

    override fun onUrlClicked(url: String) {
        urlClickData.value = url
    }

    fun refreshToken() {
        // Without authentication no refresh starts, so a mismatched URL leaves the state at
        // VIEW_LOADING.
        if (requiresAuthentication) {
            disposables.add(webviewRefreshTokenInteractor.refreshToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(handleRefreshTokenSuccess(), handleRefreshTokenError()))
        }
    }

    /**
     * Repeats the header fetch with authentication forced on, which posts a fresh URL and header
     * pair for the same path.
     */
    private fun handleRefreshTokenSuccess(): (Unit) -> Unit = {
        setWebViewData(path, true)
    }

    /**
     * A failed refresh is logged, and a view still loading switches to the error state.
     */
    private fun handleRefreshTokenError(): (Throwable) -> Unit = { throwable ->
        Timber.i(throwable)
        if (webViewState.value == VIEW_LOADING) {
            // An error arriving after content has already shown keeps VIEW_CONTENT.
            webViewState.value = VIEW_ERROR
        }
    }

    override fun onCleared() {
        // Clearing disposes pending header and refresh subscriptions, so none posts to LiveData
        // after the view model is cleared.
        disposables.clear()
        super.onCleared()
    }

    class Factory @Inject constructor(
        private val buildWebViewUrlInteractor: BuildWebViewUrlInteractor,
        private val authHeadersProvider: AuthHeadersProvider,
        private val webviewRefreshTokenInteractor: WebviewRefreshTokenInteractor,
        @ForLoginSecondStepSession private val shortLifeSessionRepository: SessionRepository
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is ignored. A WebViewViewModel is always built and cast to T without a check.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WebViewViewModel(
                buildWebViewUrlInteractor,
                authHeadersProvider,
                webviewRefreshTokenInteractor,
                shortLifeSessionRepository
            ) as T
        }
    }
}
