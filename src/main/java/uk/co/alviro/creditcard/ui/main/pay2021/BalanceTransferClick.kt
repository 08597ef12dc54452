/*
 * Adapts a click into a BALANCE_TRANSFER dispatch on the given action callback.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

internal class BalanceTransferClick(private val onAction: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(Action.BALANCE_TRANSFER)
    }
}
