/*
 * Wraps the array of requested passcode indexes and overrides equality, because data classes
 * compare array properties by reference.
 */
package uk.co.alviro.creditcard.login

data class PasscodeMaskChallenge(val requiredPasscodeIndexes: IntArray) {
    /**
     * Two challenges holding separate arrays [1, 3, 5] and [1, 3, 5] are equal here, where the
     * generated equals would return false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PasscodeMaskChallenge

        if (!requiredPasscodeIndexes.contentEquals(other.requiredPasscodeIndexes)) return false

        return true
    }

    override fun hashCode(): Int {
        // Content-based, so equal challenges give equal hashes.
        return requiredPasscodeIndexes.contentHashCode()
    }
}
