/*
 * Models a card account's billing cycle as a closed family of immutable data classes, so a Kotlin
 * `when` over BillingCycle can cover every case without an else branch. Every variant carries the
 * same six shared figures. The DueCycle variants add a non-null due date and a suggested payment,
 * Normal keeps a nullable due date, and FirstCycle has none.
 */
package uk.co.alviro.creditcard.core.repo

import org.threeten.bp.LocalDate
import uk.co.alviro.creditcard.core.base.Money

sealed class BillingCycle {

    abstract val apr: Double
    abstract val minimum: Money
    abstract val fullStatement: Money
    abstract val fullBalance: Money
    abstract val directDebit: PaymentDueState
    abstract val paymentState: PaymentState

    /**
     * Due date, boosted payment and recommended extra payment are all nullable here, so callers
     * must handle each being absent; data-class equality compares all nine fields.
     */
    data class Normal(
        override val apr: Double,
        val due: LocalDate?,
        override val minimum: Money,
        override val fullStatement: Money,
        override val fullBalance: Money,
        override val directDebit: PaymentDueState,
        override val paymentState: PaymentState,
        val boostedPayment: Money?,
        val recommendedExtraPayment: Money?
    ) : BillingCycle()

    /**
     * Carries no due date or suggested payment, so code that needs either must first narrow to
     * Normal or a DueCycle variant.
     */
    data class FirstCycle(
        override val apr: Double,
        override val minimum: Money,
        override val fullStatement: Money,
        override val fullBalance: Money,
        override val directDebit: PaymentDueState,
        override val paymentState: PaymentState
    ) : BillingCycle()

    /**
     * Grouping the variants whose due date is guaranteed non-null lets callers read due and
     * suggestedPayment after a single `is DueCycle` check.
     */
    sealed class DueCycle : BillingCycle() {
        abstract val due: LocalDate
        abstract val suggestedPayment: Money

        data class Overdue(
            override val apr: Double,
            override val due: LocalDate,
            val clearOverdue: Money,
            override val minimum: Money,
            override val fullStatement: Money,
            override val fullBalance: Money,
            override val directDebit: PaymentDueState,
            override val paymentState: PaymentState
        ) : DueCycle() {
            // Clearing the overdue amount is the suggested payment
            override val suggestedPayment: Money
                get() = clearOverdue
        }

        /**
         * Unlike Overdue, suggestedPayment is its own constructor value here, so nothing ties it
         * to clearArrears and the two may differ.
         */
        data class Arrears(
            override val apr: Double,
            override val due: LocalDate,
            val clearArrears: Money,
            override val minimum: Money,
            override val suggestedPayment: Money,
            override val fullStatement: Money,
            override val fullBalance: Money,
            override val directDebit: PaymentDueState,
            override val paymentState: PaymentState
        ) : DueCycle()

        /**
         * The combined clearing amount is stored rather than computed from clearCreditLimit and
         * clearOverdue, so only the code that builds this object keeps the three consistent.
         */
        data class OverCreditLimitAndOverdue(
            override val apr: Double,
            override val due: LocalDate,
            val clearCreditLimit: Money,
            val clearOverdue: Money,
            val clearOverdueAndCreditLimit: Money,
            override val suggestedPayment: Money,
            override val minimum: Money,
            override val fullStatement: Money,
            override val fullBalance: Money,
            override val directDebit: PaymentDueState,
            override val paymentState: PaymentState
        ) : DueCycle()

        /**
         * Same shape as OverCreditLimitAndOverdue, with arrears in place of overdue; the combined
         * amount is likewise supplied, not derived.
         */
        data class OverCreditLimitAndArrears(
            override val apr: Double,
            override val due: LocalDate,
            val clearCreditLimit: Money,
            val clearArrears: Money,
            val clearArrearsAndCreditLimit: Money,
            override val suggestedPayment: Money,
            override val minimum: Money,
            override val fullStatement: Money,
            override val fullBalance: Money,
            override val directDebit: PaymentDueState,
            override val paymentState: PaymentState
        ) : DueCycle()

        data class PaymentPlan(
            override val apr: Double,
            override val due: LocalDate,
            val planAmount: Money,
            override val minimum: Money,
            override val fullStatement: Money,
            override val fullBalance: Money,
            override val directDebit: PaymentDueState,
            override val paymentState: PaymentState
        ) : DueCycle() {
            // The plan amount is the suggested payment
            override val suggestedPayment: Money
                get() = planAmount
        }
    }
}
