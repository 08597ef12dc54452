/*
 * Reads the HTML document once at construction, decoding it with decodeWithPoundSign, or uses an
 * empty string when readFile yields null. It forwards clicks to whichever view is attached; with
 * no view attached, clicks do nothing.
 */
package app.torvavo

import account.DocumentType

import storage.ApplicationKeyStorage

import uk.co.alviro.creditcard.core.utils.decodeWithPoundSign

class SignDocumentsPresenterImpl(
    privateStore: ApplicationKeyStorage
) : SignDocumentsPresenter {

    private var html: String
    init {
        html = privateStore.readFile(DocumentType.PostAdequateExplanationHtmlDocument.fileName)?.decodeWithPoundSign() ?: ""
    }

    private var view: SignDocumentsView? = null

    override fun attachView(fragment: SignDocumentsView) {
        this.view = fragment
        fragment.showHtml(html)
    }

    override fun detachView() {
        this.view = null
    }

    override fun onNextClicked() {
        view?.openBoardingTcs()
    }

    override fun onDownloadClicked() {
        view?.savePdf(DocumentType.PostAdequateExplanationPdfDocument.fileName)
    }


}
