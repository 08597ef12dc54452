/*
 * Adapts a click into a PAY_ONLINE dispatch on the given action callback.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

internal class PayOnlineClick(private val onAction: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(Action.PAY_ONLINE)
    }
}
