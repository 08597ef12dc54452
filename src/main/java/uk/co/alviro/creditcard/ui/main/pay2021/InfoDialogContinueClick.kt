/*
 * Adapts a click into an INFO_DIALOG_CONTINUE dispatch on the given action callback.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

internal class InfoDialogContinueClick(private val onAction: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(Action.INFO_DIALOG_CONTINUE)
    }
}
