/*
 * Adapts a dialog dismissal into a DIRECT_DEBIT_DIALOG_DISMISSED dispatch on the action callback.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

internal class DirectDebitDialogDismissedClick(private val onAction: (Action) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onAction(Action.DIRECT_DEBIT_DIALOG_DISMISSED)
    }
}
