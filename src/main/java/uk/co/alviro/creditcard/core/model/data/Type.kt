package uk.co.alviro.creditcard.core.model.data

/** The kinds of alert the customer sets notification preferences for. */
enum class Type {
    PURCHASE_ALERTS,
    SPEND_CAP_ALERTS,
    STATEMENT_ALERTS,
    PAYMENT_DUE_ALERTS,
    MISSED_PAYMENTS_ALERTS,
    OVERLIMIT_ALERT,
}
