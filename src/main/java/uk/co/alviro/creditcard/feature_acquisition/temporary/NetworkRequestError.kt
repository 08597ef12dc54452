/*
 * Exception whose equality depends only on its class, so any two instances compare equal and share
 * one hash code.
 */
package uk.co.alviro.creditcard.feature_acquisition.temporary

class NetworkRequestError : Exception() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as NetworkRequestError

        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
