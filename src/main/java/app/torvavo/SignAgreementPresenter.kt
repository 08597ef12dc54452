/*
 * Drives a SignAgreementView between attach and detach, reacting to its user actions.
 */
package app.torvavo

interface SignAgreementPresenter {
    fun attach(fragment: SignAgreementView)

    fun detach()

    fun onContinue()

    fun onDownload()

    fun onNextDocument()
}
