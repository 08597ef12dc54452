/*
 * Pairs a mask challenge with its meta info in one value.
 */
package app.auth.model

data class PasscodeChallenge(
    val passcodeMask: PasscodeMaskChallenge,
    val metaInfo: PasscodeMetaInfo,
)
