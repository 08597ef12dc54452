/*
 * Dismiss listener for dialogs that also report a cancel-button press.
 */
package uk.co.alviro.creditcard.dashboard.ui

import uk.co.alviro.creditcard.app.ui.DialogFragmentDismissListener

interface FingerprintCancelDismissListener : DialogFragmentDismissListener {
  fun onCancelClicked()
}
