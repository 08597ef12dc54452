/*
 * Holds the state for the eligibility requirements screen, which loads an HTML summary for display
 * and saves a PDF summary to a file. Both operations run in viewModelScope. Each sets loading to
 * true while it runs and back to false in finally, and on any Exception it reports the error and
 * posts it to error. loadSummaryBox clears the acquisition tokens before fetching. savePDF fires
 * navigationEvent only after the file has been written.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_requirements

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import account.DocumentType
import kotlinx.coroutines.launch
import app.ui.adapters.BuildConfigInfoProvider
import reporting.ErrorReporting
import livedata.SingleLiveEvent
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.decodeWithPoundSign
import uk.co.alviro.creditcard.feature_acquisition.usecase.ClearAcquisitionTokensUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.DownloadDocumentUseCase
import uk.co.alviro.creditcard.feature_acquisition.usecase.SavePdfToFileUseCase

class EligibilityRequirementsViewModel(
    private val clearAcquisitionTokensUseCase: ClearAcquisitionTokensUseCase,
    private val getLegalDocumentsUseCase: DownloadDocumentUseCase,
    private val savePdfToFileUseCase: SavePdfToFileUseCase,
    private val errorReporting: ErrorReporting,
    private val buildConfigInfoProvider: BuildConfigInfoProvider
) : BaseViewModel() {
    val summaryText = MutableLiveData<String?>()
    val error = MutableLiveData<Throwable?>()
    /**
     * A one-shot event with no payload, so observers react once to each completed save.
     */
    val navigationEvent = SingleLiveEvent<Void?>()
    val loading = MutableLiveData<Boolean>()

    fun savePDF() {
        viewModelScope.launch {
            try {
                loading.value = true
                val dataToWrite = getLegalDocumentsUseCase(DocumentType.SummaryPdfDocument)
                // The file name is paired with the downloaded bytes; this step is reached only if
                // the download succeeded.
                savePdfToFileUseCase.execute(DocumentType.SummaryPdfDocument.fileName to dataToWrite)
                navigationEvent.call()
            } catch (t: Exception) {
                errorReporting.report(t)
                error.postValue(t)
            } finally {
                loading.value = false
            }
        }
    }

    fun onContinueClicked() {
        // Continue only triggers device profiling; it does not navigate.
        buildConfigInfoProvider.profileDevice()
    }

    fun loadSummaryBox() {
        viewModelScope.launch {
            try {
                loading.value = true
                // Reset so that stale text from an earlier load is not shown during loading or
                // after a failure.
                summaryText.value = null
                // Tokens are cleared before the download; if clearing throws, no summary is
                // fetched.
                clearAcquisitionTokensUseCase.execute(Unit)

                getLegalDocumentsUseCase(DocumentType.SummaryHtmlDocument)
                    .decodeWithPoundSign()
                    .let { summaryText.value = it }
            } catch (t: Exception) {
                errorReporting.report(t)
                error.postValue(t)
            } finally {
                loading.value = false
            }
        }
    }
}
