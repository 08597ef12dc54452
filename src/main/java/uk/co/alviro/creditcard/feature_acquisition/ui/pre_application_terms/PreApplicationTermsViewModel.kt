/*
 * Drives a pre-application terms screen: it submits a credit application and turns the outcome
 * into a cached credit offer, and it fetches legal documents either as HTML to display or as PDF
 * to save. Loading, error, HTML content and the applied flag reach the UI through LiveData, and
 * dismissEvent fires once after a PDF is saved. Each HTML download records its document in
 * selectedDocument, and retryDownload and downloadSelected act on that value. Until a click
 * handler has run, those two calls do nothing. Work runs in viewModelScope, and exceptions from
 * the use cases are published to errorData rather than rethrown.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms

import account.ApplicationOutcome
import account.DocumentType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.eventlog.EventLogger
import app.ui.adapters.BuildConfigInfoProvider
import kotlinx.coroutines.launch
import analytics.Analytics
import livedata.SingleLiveEvent
import storage.ApplicationKeyStorage
import uk.co.alviro.android.dataclasses.ApplicationState
import uk.co.alviro.creditcard.core.model.data.CreditOffer
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.decodeWithPoundSign
import uk.co.alviro.creditcard.feature_acquisition.usecase.CheckApplicantEligibilityUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.DownloadDocumentUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.IsFlagSetUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.SaveCreditOfferUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.SavePdfToFileUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.SubmitApplicationUseCase

class PreApplicationTermsViewModel(
    private val applyForCreditUseCase: SubmitApplicationUseCase,
    private val privateStore: ApplicationKeyStorage,
    private val legalDocumentsUseCase: DownloadDocumentUseCase,
    private val cachedAutoCliUseCase: IsFlagSetUseCase,
    private val cacheCreditOfferUseCase: SaveCreditOfferUseCase,
    private val eligibilityUseCase: CheckApplicantEligibilityUseCase,
    private val savePdfToFileUseCase: SavePdfToFileUseCase,
    private val eventLogger: EventLogger,
    private val analytics: Analytics,
    private val buildConfigInfoProvider: BuildConfigInfoProvider
) : BaseViewModel() {

    //Documents Download
    private var selectedDocument: DocumentType? = null

    /**
     * Holds the most recently fetched document's HTML after it has passed through
     * decodeWithPoundSign.
     */
    private val htmlContent = MutableLiveData<String>()

    private val loading = MutableLiveData<Boolean>()

    /**
     * Set by apply, downloadHtml and downloadPdf when they catch an exception, and never cleared
     * here, so observers see the latest failure.
     */
    private val errorSignal = MutableLiveData<Throwable>()

    //Flags to show the applied state
    private val applied = MutableLiveData<Boolean>(false)

    val loadingState2: LiveData<Boolean> = loading

    val errorData: LiveData<Throwable> = errorSignal

    val htmlData: LiveData<String> = htmlContent

    /**
     * If the device profile is not ready, this only logs and returns, so no loading state or error
     * reaches the UI. On success, loading is cleared before processOffer runs, so the applied flag
     * is set after the spinner stops.
     */
    fun apply() {
        viewModelScope.launch {
            if (!buildConfigInfoProvider.isProfileReady) {
                eventLogger.log("ApplyForCredit", "Dalsalio Profiling was not complete. Aborting")
                return@launch
            }

            try {
                loading.value = true
                // The cached flag and the device profile id together form the request that is
                // sent.
                val autoCli = cachedAutoCliUseCase(Unit)
                val applicationRequest = uk.co.alviro.android.dataclasses.ApplicationRequest(buildConfigInfoProvider.deviceProfileId, autoCli)
                val applicationOutcome = applyForCreditUseCase.execute(applicationRequest)
                loading.value = false
                processOffer(applicationOutcome)
            } catch (ex: Exception) {
                errorSignal.value = ex
                loading.value = false
            }
        }
    }

    /**
     * The document is stored as selected before the fetch, so retryDownload can repeat it even
     * when this fetch fails. The finally block resets loading on both success and failure.
     */
    private fun downloadHtml(document: DocumentType) {
        viewModelScope.launch {
            try {
                loading.value = true

                //Locally store the document that is being dowloaded
                setSelectedDocument(document)

                legalDocumentsUseCase(document).let {
                    htmlContent.value = it.decodeWithPoundSign()
                }

            } catch (ex: Exception) {
                errorSignal.value = ex
            } finally {
                loading.value = false
            }
        }
    }

    /**
     * Leaves selectedDocument unchanged. The file is saved under the document's fileName, and
     * dismissEvent fires only after the save returns, so a failure publishes an error and keeps
     * the screen open.
     */
    private fun downloadPdf(document: DocumentType) {
        viewModelScope.launch {
            try {
                loading.value = true
                legalDocumentsUseCase(document).let { documentBytesArray ->
                    val pdfNameAndByteArrayPair =
                        Pair<String, ByteArray>(document.fileName, documentBytesArray)

                    savePdfToFileUseCase.execute(pdfNameAndByteArrayPair)
                    dismissEvent.call()
                }

            } catch (ex: Exception) {
                errorSignal.value = ex
            } finally {
                loading.value = false
            }
        }
    }



    /**
     * Caches the offer and resets the edited-application key before setting applied to true, so
     * observers of appliedState react only after the offer is stored.
     */
    private fun processOffer(applicationOutcome: ApplicationOutcome) {
        val amount = applicationOutcome.getCreditLimit()

        val apr = applicationOutcome.getApr()

        val isDownsell = isDownsell()

        val creditOffer = CreditOffer(apr, amount, isDownsell)

        cacheCreditOfferUseCase.run {
            saveCreditOffer(creditOffer)
        }
        privateStore.setHasEditedApplicationKey(false)

        //Mark the application as applied
        applied.value = true
    }

    val appliedState: LiveData<Boolean> = applied

    val dismissEvent = SingleLiveEvent<Void?>()

    /**
     * Returns true only when an eligibility record exists and its state is ACCEPTED_DOWNSELL, so a
     * null eligibility gives false.
     */
    private fun isDownsell(): Boolean {
        return eligibilityUseCase.getEligibility()?.getApplicationState() == ApplicationState.ACCEPTED_DOWNSELL
    }

    /**
     * Maps the HTML document being shown to its PDF counterpart; for example, Cca1to23HtmlDocument
     * becomes Cca1to23PdfDocument. Any other selected type throws in the caller instead of
     * reaching errorData.
     */
    fun downloadSelected() {
        selectedDocument?.let {
            val pdfType = when (it) {
                DocumentType.PreSecciHtmlDocument -> DocumentType.PreSecciPdfDocument
                DocumentType.PreAdequateExplanationHtmlDocument -> DocumentType.PreAdequateExplanationPdfDocument
                DocumentType.Cca1to23HtmlDocument -> DocumentType.Cca1to23PdfDocument
                else -> throw Exception()
            }
            downloadPdf(pdfType)
        }
    }

    /**
     * Each click handler records an analytics event for its document and then starts the HTML
     * fetch, which also makes that document the selected one.
     */
    fun onExplanationClicked() {
        analytics.trackEvent("ExplanationOfAgreement", "PreApplicationTerms")
        downloadHtml(DocumentType.PreAdequateExplanationHtmlDocument)
    }

    fun onDraftAgreementClicked() {
        analytics.trackEvent("DraftCreditAgreement", "PreApplicationTerms")
        downloadHtml(DocumentType.Cca1to23HtmlDocument)
    }

    fun onPreContractClicked() {
        analytics.trackEvent("PreContractCreditInfo", "PreApplicationTerms")
        downloadHtml(DocumentType.PreSecciHtmlDocument)
    }

    /**
     * Fetches the HTML of the last selected document again, or does nothing if no document has
     * been selected yet.
     */
    fun retryDownload() {
        selectedDocument?.let { downloadHtml(it) }
    }

    fun setSelectedDocument(document: DocumentType) {
        selectedDocument = document
    }
}
