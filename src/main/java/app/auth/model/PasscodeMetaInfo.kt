/*
 * Holds a passcode length and a key string for its indexes.
 */
package app.auth.model

data class PasscodeMetaInfo(
    val length: Int,
    val passcodeIndexesKey: String,
)
