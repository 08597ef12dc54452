package app.torvavo

/**
 * The credit agreement screen as its presenter drives it.
 */
interface SignAgreementView {
    fun showHtml(html: String)

    fun saveDocument(filename: String)

    fun goToNextStep()

    fun showTagIntro()
}
