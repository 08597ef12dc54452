/*
 * Reads and decodes the agreement HTML once, at construction, and uses an empty string when the
 * file is absent. The presenter then forwards user actions to whichever view is attached. attach
 * immediately pushes the HTML to the new view, and after detach every action is ignored.
 */
package app.torvavo

import account.DocumentType
import storage.ApplicationKeyStorage
import uk.co.alviro.creditcard.core.utils.decodeWithPoundSign

/**
 * Presenter for the [SignAgreementView] interface.
 *
 * @param privateStore The private store the agreement HTML is read from.
 */
class SignAgreementPresenterImpl(
    privateStore: ApplicationKeyStorage
) : SignAgreementPresenter {

    /**
     * If readFile returns null, orEmpty makes the view load an empty page.
     */
    private val html: String = privateStore
        .readFile(DocumentType.PostSecciHtmlDocument.fileName)
        ?.decodeWithPoundSign()
        .orEmpty()

    private var view: SignAgreementView? = null

    override fun attach(fragment: SignAgreementView) {
        view = fragment
        fragment.showHtml(html)
    }

    override fun detach() {
        view = null
    }

    override fun onContinue() {
        view?.showTagIntro()
    }

    override fun onDownload() {
        view?.saveDocument(DocumentType.PostSecciPdfDocument.fileName)
    }

    override fun onNextDocument() {
        view?.goToNextStep()
    }
}
