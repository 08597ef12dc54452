/*
 * One passcode digit as a key string and a value string; a list of these is sent in the second
 * login step.
 */
package uk.co.alviro.creditcard.login

data class PasscodeDigit(
        val key: String,
        val value: String
)
