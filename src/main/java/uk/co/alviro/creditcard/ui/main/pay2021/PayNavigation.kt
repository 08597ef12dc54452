/*
 * Navigation targets: dismiss, go back, or open a labelled URL.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

sealed class PayNavigation {
    object Dismiss: PayNavigation()
    object Back: PayNavigation()
    class OpenUrl(val url: String, val labelResId: Int): PayNavigation()
}
