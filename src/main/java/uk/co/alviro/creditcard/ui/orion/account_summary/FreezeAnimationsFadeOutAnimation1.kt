/*
 * A shared no-argument callback that does nothing when invoked.
 */
package uk.co.alviro.creditcard.ui.orion.account_summary

internal object FreezeAnimationsFadeOutAnimation1 : () -> Unit {
    override fun invoke() = Unit
}
