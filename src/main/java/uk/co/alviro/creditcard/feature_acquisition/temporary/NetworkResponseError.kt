/*
 * Exception that carries a nullable error type. Equality needs the same runtime class and
 * errorType, and hashCode returns 0 when errorType is null.
 */
package uk.co.alviro.creditcard.feature_acquisition.temporary

open class NetworkResponseError constructor(val errorType: APIResponseErrorType?) : Exception() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as NetworkResponseError

        if (errorType != other.errorType) return false

        return true
    }

    override fun hashCode(): Int {
        return errorType?.hashCode() ?: 0
    }
}
