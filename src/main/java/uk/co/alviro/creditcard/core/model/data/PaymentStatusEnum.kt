/*
 * Pairs each payment status with its string form. fromAnnotation matches exactly and throws
 * NoSuchElementException otherwise.
 */
package uk.co.alviro.creditcard.core.model.data

enum class PaymentStatusEnum(val annotation:String) {
    PENDING("PaymentPending"),
    IN_PROGRESS("PaymentInProgress"),
    SUCCESS("PaymentSuccessful"),
    FAILED("PaymentFailed");

    companion object {
        fun fromAnnotation(s: String) = values().first { it.annotation == s }
    }
}
