/*
 * Callbacks from ErrorDialogFragment; only onDialogDismissed must be implemented.
 */
package uk.co.alviro.creditcard.app.ui

interface DialogFragmentDismissListener {
    fun onDialogDismissed()
    fun onRetryAgainClicked() {}
    fun onContinueClick() {}

}
