/*
 * Adds Boolean shorthand properties to PaymentState, each a fixed test of which state the value
 * is.
 */
package uk.co.alviro.creditcard.core.repo

val PaymentState.isFirstCycle: Boolean
  get() = this == PaymentState.FIRST_CYCLE

val PaymentState.isBehindOrOnPaymentPlan: Boolean
  get() = (this == PaymentState.BEHIND || this == PaymentState.PAYMENT_PLAN)

/**
 * Three states count as settled: fully paid with or without direct debit, and statement paid with
 * a balance still left; every other state gives false.
 */
val PaymentState.isSettled: Boolean
  get() = when (this) {
    PaymentState.FULLY_PAID_WITH_DIRECT_DEBIT,
    PaymentState.FULLY_PAID_WITH_NO_DIRECT_DEBIT,
    PaymentState.STATEMENT_PAID_WITH_REMAINING_BALANCE -> true
    else -> false
  }
