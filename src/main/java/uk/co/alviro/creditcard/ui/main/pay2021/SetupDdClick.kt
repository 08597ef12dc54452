/*
 * Adapts a click into a SETUP_DD dispatch on the given action callback.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

internal class SetupDdClick(private val onAction: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(Action.SETUP_DD)
    }
}
