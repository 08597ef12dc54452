package uk.co.alviro.creditcard.dashboard.keystore

/**
 * Declares an empty class with no members, constructor or behaviour.
 */
class PrefsSessionKeyStoreKt
