/*
 * Adapts a click into a MANAGE_DD dispatch on the given action callback.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

internal class ManageDdClick(private val onAction: (Action) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(Action.MANAGE_DD)
    }
}
