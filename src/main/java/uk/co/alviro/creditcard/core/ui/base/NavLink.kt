/*
 * Defines the fixed set of in-app web destinations, each pairing a display title with a
 * site-relative URL that carries mobile=true; most are singleton objects, while
 * TrustedRetailersLink takes its title at construction and PayByCardLink builds its URL from an
 * amount.
 */
package uk.co.alviro.creditcard.core.ui.base

sealed class NavLink(val title: String, val url: String) {
    object AccountDetailsLink : NavLink(
        "Account details",
        "/messages-and-settings/account-settings?mobile=true&version=3"
    )

    class TrustedRetailersLink(title: String) : NavLink(
        title,
        "/messages-and-settings/trusted-retailers?mobile=true"
    )

    /**
     * The #credit-limit-preferences fragment points at a section of the same account-settings page
     * that several other links here open.
     */
    object CreditLimitsLink : NavLink(
        "Credit limit increases",
        "/messages-and-settings/account-settings?mobile=true&version=3#credit-limit-preferences"
    )

    object MarketingPreferencesLink : NavLink(
        "Marketing preferences",
        "/messages-and-settings/account-settings?mobile=true&version=3"
    )

    object ThirdPartyPermissionsLink : NavLink(
        "Third party permissions",
        "/messages-and-settings/account-settings?mobile=true&version=3"
    )

    object PasscodeChangesLink : NavLink(
        "Passcode changes",
        "/messages-and-settings/account-settings?mobile=true&version=3"
    )

    object AccountDetailsAltLink : NavLink(
        "Account details",
        "/messages-and-settings/account-settings?mobile=true&version=3"
    )

    object DirectDebitLink : NavLink(
        "Manage Direct Debit",
        "/payments-and-transfers/direct-debit?mobile=true"
    )

    /**
     * The amount is appended unencoded, so an amount of 25.00 gives a URL ending in &amount=25.00.
     */
    class PayByCardLink(amount: String) : NavLink(
        "Pay by card",
        "/payments-and-transfers/make-a-payment?mobile=mobile-navlinks&mobile=true&amount=" + amount
    )
}
