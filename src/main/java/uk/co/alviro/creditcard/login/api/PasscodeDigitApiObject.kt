/*
 * Pairs a key string with a value string; LoginSecondStepRequest holds a list of these.
 */
package uk.co.alviro.creditcard.login.api

data class PasscodeDigitApiObject(
    val key: String,
    val value: String
)
