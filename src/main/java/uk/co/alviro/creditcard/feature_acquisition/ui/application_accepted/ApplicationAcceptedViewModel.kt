/*
 * Holds state for the accepted screen. It reads the cached credit offer, downloads six legal
 * documents in parallel into private storage, and exposes the offer, readiness, loading and error
 * as read-only LiveData. loadCreditOffer either posts a MissingParameterException or posts the
 * offer and starts the download. getLegalDocuments wraps the batch in loading true and false, and
 * it sets documentsReady only when every download and write succeeds. Otherwise it posts the
 * exception to error.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.application_accepted

import account.DocumentType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import storage.ApplicationKeyStorage
import app.resources2.Dispatchers
import uk.co.alviro.creditcard.core.MissingParameterException
import uk.co.alviro.creditcard.core.model.data.CreditOffer
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_acquisition.usecase.DownloadDocumentUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.GetCreditOfferUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.LogoutUseCase

class ApplicationAcceptedViewModel(
    private val privateStore: ApplicationKeyStorage,
    private val getCachedCreditOfferUseCase: GetCreditOfferUseCase,
    private val getLegalDocumentsUseCase: DownloadDocumentUseCase,
    private val logoutOrionUseCase: LogoutUseCase,
    private val dispatchers: Dispatchers
) : BaseViewModel() {

    private val creditOfferData = MutableLiveData<CreditOffer>()
    private val documentsReadyData = MutableLiveData(false)
    private val loadingData = MutableLiveData(false)
    private val errorData = MutableLiveData<Throwable>()
    val creditOffer: LiveData<CreditOffer> = creditOfferData
    val documentsReady: LiveData<Boolean> = documentsReadyData
    val isLoading: LiveData<Boolean> = loadingData

    val error: LiveData<Throwable> = errorData

    /**
     * Each entry is downloaded and written under its own fileName. All run concurrently, so list
     * order does not set completion order.
     */
    val documents = listOf(
        DocumentType.PostSecciHtmlDocument,
        DocumentType.PostSecciPdfDocument,
        DocumentType.Cca1to9HtmlDocument,
        DocumentType.Cca1to9PdfDocument,
        DocumentType.PostAdequateExplanationHtmlDocument,
        DocumentType.PostAdequateExplanationPdfDocument
    )

    /**
     * Runs on the IO dispatcher as a direct child of viewModelScope rather than of the caller's
     * coroutine. A failure therefore surfaces through awaitAll without being a child failure of
     * the launching coroutine.
     */
    private fun downloadAndSaveDocumentAsync(document: DocumentType): Deferred<Unit> = viewModelScope.async(dispatchers.io) {
        val bytes = getLegalDocumentsUseCase(document)
        privateStore.writeFile(document.fileName, bytes)
    }

    fun getLegalDocuments(screenReaderOn: Boolean) {
        viewModelScope.launch {
            // postValue delivers on the main thread later, so it is safe from any dispatcher, and
            // only the latest pending value is seen.
            loadingData.postValue(true)
            try {
                documents.map {
                    downloadAndSaveDocumentAsync(it)
                }.awaitAll()
                // This is reached only if all six downloads and writes completed without throwing.
                documentsReadyData.postValue(true)
            } catch (e: Exception) {
                // The first failure reported by awaitAll is posted. The fragment shows it in an
                // error dialog whose positive button calls getLegalDocuments again.
                errorData.postValue(e)
            } finally {
                // keep the spinner a little longer so a screen reader can announce it
                if (screenReaderOn) delay(1000L)
                // The finally block clears loading on both success and failure. With a screen
                // reader on, this happens 1000 ms later.
                loadingData.postValue(false)
            }
        }
    }

    fun loadCreditOffer(screenReaderOn: Boolean) {
        // A null result means no offer is cached, and the screen cannot proceed.
        val cachedCreditOffer = getCachedCreditOfferUseCase(Unit)
        if (cachedCreditOffer == null) {
            postMissingOfferError()
        } else {
            creditOfferData.postValue(cachedCreditOffer)
            getLegalDocuments(screenReaderOn)
        }
    }

    fun logout() {
        viewModelScope.launch {
            logoutOrionUseCase.logout()
        }
    }

    /**
     * The fragment treats this exception type specially by logging out and returning to the
     * welcome state.
     */
    fun postMissingOfferError() {
        errorData.postValue(MissingParameterException("Credit Offer was null"))
    }
}
