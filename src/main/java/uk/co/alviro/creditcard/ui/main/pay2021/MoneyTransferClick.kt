/*
 * Adapts a click into a MONEY_TRANSFER dispatch on the given action callback.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

internal class MoneyTransferClick(private val onAction: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(Action.MONEY_TRANSFER)
    }
}
