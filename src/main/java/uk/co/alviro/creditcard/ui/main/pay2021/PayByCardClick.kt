/*
 * Adapts a click into a PAY_BY_CARD dispatch on the given action callback.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

internal class PayByCardClick(private val onAction: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(Action.PAY_BY_CARD)
    }
}
