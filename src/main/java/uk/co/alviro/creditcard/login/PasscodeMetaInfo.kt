/*
 * Holds the passcode length together with a reassignable passcodeIndexesKey string.
 */
package uk.co.alviro.creditcard.login

data class PasscodeMetaInfo(
        val length: Int,
        var passcodeIndexesKey: String
)
