/*
 * Fetches a PDF, either an inbox attachment or a statement, as bytes. It writes them to a temp
 * file in the caller's cache directory and shows one page at a time with the platform PdfRenderer.
 * Both download methods hand the bytes to openPdfRenderer on the IO dispatcher, which tears down
 * any previous page, renderer and temp file, then shows page 0. Page label, navigation flags and
 * the open page reach the UI through LiveData set on the main dispatcher. The retained bytes also
 * back downloadPdf and publishPdfBytes, and onCleared releases everything.
 */
package uk.co.alviro.creditcard.ui.main.transactions_old

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import inbox.GetInboxAttachmentUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.support.logException
import app.resources2.Dispatchers
import java.io.File
import java.io.FileOutputStream
import uk.co.alviro.android.dataclasses.InboxAttachmentRequest
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.feature_acquisition.usecase.SavePdfToFileUseCase
import uk.co.alviro.creditcard.usecase.StatementPdfUseCase

class PdfViewModel(
    private val savePdfUseCase: SavePdfToFileUseCase,
    private val downloadStatementUseCase: StatementPdfUseCase,
    private val getInboxAttachmentUseCase: GetInboxAttachmentUseCase,
    private val dispatchers: Dispatchers
) : BaseViewModel() {

    /**
     * Idle is set while loading and after an Unknown failure, and Error wraps any other
     * NewDayException. Success holds the open page, which stays usable only until the next
     * showPage or onCleared closes it.
     */
    sealed class ViewState {
        object Idle : ViewState()
        data class Error(val error: NewDayException) : ViewState()
        data class Success(val pdfPage: PdfRenderer.Page) : ViewState()
    }

    private var tempFile: File? = null
    private var renderer: PdfRenderer? = null
    /**
     * PdfRenderer allows one open page at a time, so this is closed before any other page is
     * opened.
     */
    private var currentPage: PdfRenderer.Page? = null
    private val pageLabelMutable = MutableLiveData<String>()
    val pageLabel: LiveData<String> = pageLabelMutable
    private val downloadingMutable = MutableLiveData<Boolean>()
    val downloading: LiveData<Boolean> = downloadingMutable
    private val hasNextMutable = MutableLiveData<Boolean>()
    val hasNext: LiveData<Boolean> = hasNextMutable
    private val pdfBytesMutable = MutableLiveData<ByteArray?>()
    val pdfBytesLive: LiveData<ByteArray?> = pdfBytesMutable
    private val stateMutable = MutableLiveData<ViewState>()
    val stateLive: LiveData<ViewState> = stateMutable

    private val saveSuccessMutable = MutableLiveData<Boolean>()
    val saveSuccess: LiveData<Boolean> = saveSuccessMutable

    /**
     * This is null before the first page is shown, which turns both navigation methods into
     * no-ops.
     */
    val currentPageIndex: Int?
        get() = currentPage?.index
    var pdfBytes: ByteArray? = null
    var autoFit = true
    var rendering = false
    var fileName = "attachment.pdf"

    private fun closePage() {
        currentPage?.close()
        currentPage = null
    }

    /**
     * Uses NIO createTempFile on API 26 and above and File.createTempFile below it. The bytes are
     * fully written and the stream closed before a read-only descriptor is opened for PdfRenderer.
     */
    private fun writeTempFile(bytes: ByteArray, dir: File): ParcelFileDescriptor? {
        tempFile = (if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            java.nio.file.Files.createTempFile(dir.toPath(), "pdf", null).toFile()
        } else File.createTempFile("pdf", null, dir))
        FileOutputStream(tempFile!!).use { it.write(bytes) }
        return ParcelFileDescriptor.open(tempFile!!, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    private suspend fun openPdfRenderer(
        bytes: ByteArray,
        dir: File
    ) = withContext(dispatchers.io) {

        pdfBytes = bytes

        // The page is closed before its renderer because the page belongs to that renderer.
        closePage()
        renderer?.close()
        renderer = null
        // The old temp file is deleted before writeTempFile replaces the reference, so no earlier
        // file is left in the cache directory.
        tempFile?.delete()
        val pfd = writeTempFile(bytes, dir)
        pfd?.let {
            renderer = PdfRenderer(pfd)
            showPage(0)
        }
    }

    private fun showPage(index: Int) {
        closePage()
        val renderer = this.renderer ?: return
        val page = renderer.openPage(index)
        currentPage = page
        // The page is opened on the caller's thread (IO from openPdfRenderer, main from
        // navigation), but LiveData is only set on main. For index 0 of a 3-page PDF, the label is
        // "1 / 3", downloading is false and hasNext is true.
        viewModelScope.launch {
            withContext(dispatchers.main) {
                pageLabelMutable.value = "${index + 1} / ${renderer.pageCount}"
                downloadingMutable.value = index > 0
                hasNextMutable.value = index < renderer.pageCount - 1
                stateMutable.value = ViewState.Success(page)
            }
        }
    }

    fun downloadInboxAttachment(documentId: String, documentType: String, cacheDir: File) {
        // Resetting to Idle first clears any earlier Success or Error while the new fetch runs.
        stateMutable.value = ViewState.Idle
        val request = InboxAttachmentRequest(documentId, documentType)
        viewModelScope.launch {
            try {
                val bytes = getInboxAttachmentUseCase.execute(request)
                openPdfRenderer(bytes, cacheDir)
            } catch (e: Exception) {
                // The when takes the first matching branch, so Unknown goes back to Idle rather
                // than Error. Exceptions that are not NewDayException are only logged and leave
                // the state at Idle.
                when (e) {
                    is Unknown -> {
                        stateMutable.value = ViewState.Idle
                    }
                    is NewDayException -> {
                        stateMutable.value = ViewState.Error(e)
                    }
                    else -> logException(e)
                }
            }
        }
    }

    fun downloadPdf() {
        // This is a no-op until a PDF has been opened. postValue is used because the save runs on
        // the IO dispatcher, and any exception reports false.
        val bytes = pdfBytes ?: return
        viewModelScope.launch(dispatchers.io) {
            try {
                savePdfUseCase.execute(fileName to bytes)
                saveSuccessMutable.postValue(true)
            } catch (ignore: Exception) {
                saveSuccessMutable.postValue(false)
            }
        }
    }

    fun downloadStatement(dateInfo: StatementDateInfo, cacheDir: File) {
        stateMutable.value = ViewState.Idle
        viewModelScope.launch {
            try {
                val bytes = downloadStatementUseCase.downloadStatementPdf(dateInfo)
                openPdfRenderer(bytes, cacheDir)
            } catch (e: Exception) {
                when (e) {
                    is Unknown -> {
                        stateMutable.value = ViewState.Idle
                    }
                    is NewDayException -> {
                        stateMutable.value = ViewState.Error(e)
                    }
                    else -> logException(e)
                }
            }
        }
    }

    fun publishPdfBytes() {
        // Posts the bytes held now, which is null before a PDF loads or after onCleared.
        pdfBytesMutable.postValue(pdfBytes)
    }

    fun goToNextPage() {
        val pageCount = renderer?.pageCount ?: return
        val currentPage = currentPageIndex ?: return
        // With 3 pages and index 2 shown, 2 < 2 fails and nothing changes.
        if (currentPage < pageCount - 1) showPage(currentPage + 1)
    }

    fun goToPreviousPage() {
        val currentPage = currentPageIndex ?: return
        if (currentPage > 0) showPage(currentPage - 1)
    }

    override fun onCleared() {
        super.onCleared()
        // The page is released before the renderer, and the temp file is deleted last, once
        // nothing reads it.
        closePage()
        renderer?.close()
        pdfBytes = null
        tempFile?.delete()
    }

}
