/*
 * Pairs the passcode indexes being asked for with the passcode's length and index key.
 */
package uk.co.alviro.creditcard.login

data class PasscodeChallenge(
        val passcodeMaskChallenge: PasscodeMaskChallenge,
        val passcodeMetaInfo: PasscodeMetaInfo
)
