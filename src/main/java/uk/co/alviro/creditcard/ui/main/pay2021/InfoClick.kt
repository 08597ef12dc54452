/*
 * Adapts a click into an INFO dispatch on the given action callback.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

internal class InfoClick(private val onAction: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(Action.INFO)
    }
}
