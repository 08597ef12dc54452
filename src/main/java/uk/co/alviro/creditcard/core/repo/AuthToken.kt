package uk.co.alviro.creditcard.core.repo

/** A wallet token the issuer gave for the customer's card. */
data class AuthToken(val value: String)
