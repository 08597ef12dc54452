/*
 * Produces the URL and request headers that a WebView screen loads and publishes them through
 * urlDataLiveData. With a valid session and a device id, a coroutine refreshes tokens and then
 * builds headers with one of two use cases. Otherwise the URL is published at once with no
 * headers.
 */
package uk.co.alviro.creditcard.core.ui.webview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.logging.MultiLogger
import app.viewmodel.AppState2
import app.resources2.Dispatchers
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.shared_usecases.GetWebAuthHeadersUseCase
import uk.co.alviro.creditcard.shared_usecases.GetWebFirstStepAuthHeadersUseCase
import uk.co.alviro.creditcard.shared_usecases.IsLoggedInUseCase

class WebViewViewModel(
    private val getWebAuthHeadersUseCase: GetWebAuthHeadersUseCase,
    private val getWebFirstStepAuthHeadersUseCase: GetWebFirstStepAuthHeadersUseCase,
    private val refreshTokenUseCase: IsLoggedInUseCase,
    private val appState: AppState2,
    private val dispatchers: Dispatchers,
) : BaseViewModel() {

    val urlDataLiveData = MutableLiveData<Pair<String, Map<String, String>>>()

    private suspend fun refreshTokens() {
        try {
            // A refresh failure is only logged, so header building still runs afterwards.
            refreshTokenUseCase(Unit)
        } catch (e: Exception) {
            logger.onError(e)
        }
    }

    fun loadUrlData(url: String, validSession: Boolean, deviceId: String?, useFirstStepToken: Boolean) {
        // Authenticated headers need both conditions, so a valid session with a null deviceId
        // still takes the header-less branch.
        if (validSession && deviceId != null) {
            viewModelScope.launch {
                try {
                    // Tokens are refreshed before the auth headers are built
                    refreshTokens()
                    val headers = when (useFirstStepToken) {
                        true -> getWebFirstStepAuthHeadersUseCase.execute(deviceId)
                        false -> getWebAuthHeadersUseCase.execute(deviceId)
                    }
                    urlDataLiveData.postValue(Pair(url, headers))
                } catch (e: Exception) {
                    MultiLogger.logThrowable((e))
                    // Observers receive null on any failure and must handle a missing pair, and an
                    // InvalidRequest also switches the user.
                    urlDataLiveData.postValue(null)

                    if (e is InvalidRequest) {
                        appState.switchUser()
                    }
                }
            }
        } else {
            val headers = mutableMapOf<String, String>()
            val data = Pair(url, headers)
            // setValue delivers synchronously and, by LiveData's rules, must be called on the main
            // thread, unlike postValue above.
            urlDataLiveData.setValue(data)
        }
    }

    fun switchUser() {
        viewModelScope.launch(dispatchers.io()) {
            appState.switchUser()
        }
    }

}
