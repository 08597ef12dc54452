/*
 * Describes a passcode challenge: the digit positions to enter, a key for that selection, and the
 * passcode length.
 */
package uk.co.alviro.creditcard.login.api

data class GetPasscodeMaskChallengeResponse(
    val requiredPasscodeIndexes: IntArray,
    val passcodeIndexesKey: String,
    val passcodeLength: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetPasscodeMaskChallengeResponse

        // Equality and the hash compare only the index array, by content, so two replies that
        // differ only in key or length count as equal.
        if (!requiredPasscodeIndexes.contentEquals(other.requiredPasscodeIndexes)) return false

        return true
    }

    override fun hashCode(): Int {
        return requiredPasscodeIndexes.contentHashCode()
    }

}
