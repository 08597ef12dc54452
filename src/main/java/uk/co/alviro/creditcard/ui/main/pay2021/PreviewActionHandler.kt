/*
 * Private action handler that accepts any Action and does nothing with it.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

private object PreviewActionHandler : (Action) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") ignored: Action) {
        // no-op
    }
}
