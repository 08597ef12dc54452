package uk.co.alviro.creditcard.core.model.data

/** The kind of fee a customer disputes: a late payment fee or an over-limit fee. */
enum class DisputeType {
    LATE_PAYMENT,
    OVER_LIMIT
}
