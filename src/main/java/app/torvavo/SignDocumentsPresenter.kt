/*
 * Drives a SignDocumentsView between attachView and detachView, reacting to next and download
 * clicks.
 */
package app.torvavo

interface SignDocumentsPresenter {
    fun attachView(fragment: SignDocumentsView)

    fun detachView()

    fun onNextClicked()

    fun onDownloadClicked()
}
