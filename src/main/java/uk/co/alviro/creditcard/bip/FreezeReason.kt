package uk.co.alviro.creditcard.bip

/** Why the card is frozen: the user's spending cap, the credit limit, or an overdue payment. */
enum class FreezeReason {
    USER_FREEZE_CAP_EXCEEDED,
    CREDIT_LIMIT_EXCEEDED,
    PAYMENT_OVERDUE
}
