/*
 * Wraps an IntArray of required indexes. It replaces the data class equality, which would compare
 * array references, with content-based equals and hashCode.
 */
package app.auth.model

data class PasscodeMaskChallenge(val requiredIndexes: IntArray) {

    // Compares the array contents rather than the array references.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PasscodeMaskChallenge

        if (!requiredIndexes.contentEquals(other.requiredIndexes)) return false

        return true
    }

    /**
     * Hashing the content keeps equal instances on the same hash, which hash-based collections
     * need.
     */
    override fun hashCode(): Int {
        return requiredIndexes.contentHashCode()
    }
}
