package uk.co.alviro.creditcard.core.repo

/** Where the customer stands with paying the current statement. */
enum class PaymentState {
    FIRST_CYCLE,
    NO_PAYMENT,
    STATEMENT_PART_PAID,
    STATEMENT_PAID_WITH_REMAINING_BALANCE,
    FULLY_PAID_WITH_DIRECT_DEBIT,
    FULLY_PAID_WITH_NO_DIRECT_DEBIT,
    BEHIND,
    PAYMENT_PLAN,
    UNKNOWN,
}
