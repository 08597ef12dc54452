package app.torvavo

/**
 * The adequate explanation screen as its presenter drives it.
 */
interface SignDocumentsView {
    fun showHtml(html: String)

    fun savePdf(filename: String)

    fun openBoardingTcs()
}
