/*
 * Extension functions on PaymentViewState that work out which amounts to show for a payment state
 * and compare a chosen Money against limits tied to that state. Each function branches on the
 * state variant (FirstCycle, StatementNotPaid, StatementPaid, Collections), and for Collections it
 * also branches on the BillingCycle.DueCycle kind of its repayment. The predicates only read the
 * receiver and the argument, and they share no state, so callers may run them in any order. The
 * two with-functions build a new state through the variant's copy, changing only the fields they
 * are given.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import kotlin.reflect.KClass
import uk.co.alviro.creditcard.base.ConsumableEvent
import uk.co.alviro.creditcard.bip.usecase.InterestItem
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.repo.BillingCycle
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.PaymentType
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.PaymentViewState
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.PaymentViewState.Collections
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.PaymentViewState.FirstCycle
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.PaymentViewState.StatementNotPaid
import uk.co.alviro.creditcard.ui.orion.payment.PaymentCalculatorViewModel.ViewState.PaymentViewState.StatementPaid

// State-derived helpers and calculations.
fun PaymentViewState.getDisplayedPayment(): Money? = when (this) {
    is StatementNotPaid -> minimumPaymentAmount
    is Collections -> when (repayment) {
        is BillingCycle.DueCycle.OverCreditLimitAndOverdue -> {
            // The smaller of the two amounts is shown. For example, clearCreditLimit 50 and
            // clearOverdue 80 give 50. On a tie the else branch returns clearOverdue.
            if (repayment.clearCreditLimit < repayment.clearOverdue) repayment.clearCreditLimit else repayment.clearOverdue
        }

        is BillingCycle.DueCycle.Overdue -> repayment.clearOverdue
        is BillingCycle.DueCycle.OverCreditLimitAndArrears -> {
            // This is the same smaller-of-two rule as the overdue case, here between
            // clearCreditLimit and clearArrears.
            if (repayment.clearCreditLimit < repayment.clearArrears) repayment.clearCreditLimit else repayment.clearArrears
        }

        is BillingCycle.DueCycle.Arrears -> repayment.clearArrears
        is BillingCycle.DueCycle.PaymentPlan -> repayment.planAmount
    }

    else -> null
}

/**
 * Only the two combined over-limit Collections kinds have a first amount. Every other repayment
 * kind and every non-Collections state gives null.
 */
fun PaymentViewState.getFirstPaymentAmount(): Money? = when (this) {
    is Collections -> when (repayment) {
        is BillingCycle.DueCycle.OverCreditLimitAndOverdue -> repayment.clearOverdueAndCreditLimit
        is BillingCycle.DueCycle.OverCreditLimitAndArrears -> repayment.clearArrearsAndCreditLimit
        else -> null
    }

    else -> null
}

/**
 * Both overdue kinds give clearOverdue here. The arrears kinds give null, even though
 * getFirstPaymentAmount covers OverCreditLimitAndArrears.
 */
fun PaymentViewState.getSecondPaymentAmount(): Money? = when (this) {
    is Collections -> when (repayment) {
        is BillingCycle.DueCycle.OverCreditLimitAndOverdue -> repayment.clearOverdue
        is BillingCycle.DueCycle.Overdue -> repayment.clearOverdue
        else -> null
    }

    else -> null
}

/**
 * This is false for every state except Collections, whatever the amount.
 */
fun PaymentViewState.isBelowThreshold(selectedPayment: Money): Boolean =
    this is Collections && selectedPayment < repayment.fullStatement

/**
 * This is true only for StatementNotPaid, and only when the payment is strictly below
 * boostPaymentAmount.
 */
fun PaymentViewState.isBelowCurrentPlanMinimum(selectedPayment: Money): Boolean =
    this is StatementNotPaid && selectedPayment < boostPaymentAmount

/**
 * All three conditions must hold: the payment is below the combined amount, clazz is exactly the
 * runtime class of repayment, and the amount ordering agrees with ascending. For example,
 * clearOverdue 30 and clearCreditLimit 70 with ascending true satisfy the ordering check.
 */
fun PaymentViewState.isBelowMinimumForType(
    selectedPayment: Money,
    clazz: KClass<out BillingCycle.DueCycle>,
    ascending: Boolean
): Boolean {
    // Each trailing if is the last operand of its && chain, so it is evaluated only after the
    // earlier checks pass.
    return this is Collections && when (repayment) {
        is BillingCycle.DueCycle.OverCreditLimitAndOverdue -> selectedPayment < repayment.clearOverdueAndCreditLimit &&
                clazz == repayment::class &&
                if (ascending) repayment.clearOverdue < repayment.clearCreditLimit else repayment.clearCreditLimit < repayment.clearOverdue

        is BillingCycle.DueCycle.OverCreditLimitAndArrears -> {
            selectedPayment < repayment.clearArrearsAndCreditLimit &&
                    clazz == repayment::class &&
                    if (ascending) repayment.clearArrears < repayment.clearCreditLimit else repayment.clearCreditLimit < repayment.clearArrears
        }

        else -> false
    }
}

/**
 * The when is exhaustive and has no else, so adding a PaymentViewState variant makes this stop
 * compiling until a branch is added. Collections compares against repayment.fullBalance rather
 * than fullBalanceAmount.
 */
fun PaymentViewState.isBelowMinimum(selectedPayment: Money): Boolean {
    return when (this) {
        is FirstCycle -> selectedPayment < fullBalanceAmount
        is StatementNotPaid -> selectedPayment < fullBalanceAmount
        is StatementPaid -> selectedPayment < fullBalanceAmount
        is Collections -> selectedPayment < repayment.fullBalance
    }
}

/**
 * This is true only for StatementNotPaid, when the payment is strictly below fullStatementAmount.
 */
fun PaymentViewState.isBelowUpperLimit(selectedPayment: Money): Boolean =
    this is StatementNotPaid && selectedPayment < fullStatementAmount

fun PaymentViewState.isBelowRangeLimit(
    selectedPayment: Money,
    clazz: KClass<out BillingCycle.DueCycle>,
    ascending: Boolean
): Boolean {
    // This has the same shape as isBelowMinimumForType, but it tests the payment against the
    // larger single amount instead of the combined one.
    return this is Collections && when (repayment) {
        is BillingCycle.DueCycle.OverCreditLimitAndOverdue -> {
            // For example, clearCreditLimit 120 and clearOverdue 40 give a maxLimit of 120. A
            // payment of 100 is then below it, and ascending true matches because 40 < 120. On a
            // tie, clearOverdue is used.
            val maxLimit = if (repayment.clearCreditLimit > repayment.clearOverdue) repayment.clearCreditLimit else repayment.clearOverdue
            selectedPayment < maxLimit &&
                    clazz == repayment::class &&
                    if (ascending) repayment.clearOverdue < repayment.clearCreditLimit else repayment.clearCreditLimit < repayment.clearOverdue
        }

        is BillingCycle.DueCycle.OverCreditLimitAndArrears -> {
            // The larger of clearCreditLimit and clearArrears is taken, and on a tie clearArrears
            // is used.
            val maxLimit = if (repayment.clearCreditLimit > repayment.clearArrears) repayment.clearCreditLimit else repayment.clearArrears
            selectedPayment < maxLimit &&
                    clazz == repayment::class &&
                    if (ascending) repayment.clearArrears < repayment.clearCreditLimit else repayment.clearCreditLimit < repayment.clearArrears
        }

        else -> false
    }
}

/**
 * Each branch compares the payment with the same amount getDisplayedPayment returns for that
 * state. FirstCycle and StatementPaid, which display nothing, always give false.
 */
fun PaymentViewState.isBelowOfferLimit(selectedPayment: Money): Boolean {
    return when (this) {
        is FirstCycle -> false
        is StatementNotPaid -> selectedPayment < minimumPaymentAmount
        is StatementPaid -> false
        is Collections -> when (repayment) {
            is BillingCycle.DueCycle.Arrears -> selectedPayment < repayment.clearArrears
            is BillingCycle.DueCycle.PaymentPlan -> selectedPayment < repayment.planAmount
            is BillingCycle.DueCycle.OverCreditLimitAndOverdue -> {
                // The comparison is strict, so a payment exactly equal to the smaller amount does
                // not count as below it.
                if (repayment.clearCreditLimit < repayment.clearOverdue) selectedPayment < repayment.clearCreditLimit else selectedPayment < repayment.clearOverdue
            }

            is BillingCycle.DueCycle.Overdue -> selectedPayment < repayment.clearOverdue
            is BillingCycle.DueCycle.OverCreditLimitAndArrears -> {
                if (repayment.clearCreditLimit < repayment.clearArrears) selectedPayment < repayment.clearCreditLimit else selectedPayment < repayment.clearArrears
            }
        }

    }
}

fun PaymentViewState.isBelowFirstThreshold(selectedPayment: Money): Boolean {
    // Only the plain Overdue kind qualifies. OverCreditLimitAndOverdue gives false.
    return this is Collections && repayment is BillingCycle.DueCycle.Overdue && selectedPayment < repayment.clearOverdue
}

/**
 * Overdue and PaymentPlan are excluded. clazz must match the exact runtime class of repayment, so
 * a payment below suggestedPayment alone is not enough.
 */
fun PaymentViewState.isWithinEligibleRange(selectedPayment: Money, clazz: KClass<out BillingCycle.DueCycle>): Boolean {
    return this is Collections &&
            (repayment is BillingCycle.DueCycle.OverCreditLimitAndOverdue ||
                    repayment is BillingCycle.DueCycle.OverCreditLimitAndArrears ||
                    repayment is BillingCycle.DueCycle.Arrears) &&
            selectedPayment < repayment.suggestedPayment &&
            clazz == repayment::class
}

/**
 * This is an exact equality check, true only for StatementNotPaid.
 */
fun PaymentViewState.matchesPreviousPayment(selectedPayment: Money): Boolean =
    this is StatementNotPaid && selectedPayment == boostPaymentAmount

/**
 * This is the equality counterpart of isBelowMinimum, using the same per-variant balance,
 * including repayment.fullBalance for Collections.
 */
fun PaymentViewState.matchesCurrentPayment(selectedPayment: Money): Boolean {
    return when (this) {
        is FirstCycle -> selectedPayment == fullBalanceAmount
        is StatementNotPaid -> selectedPayment == fullBalanceAmount
        is StatementPaid -> selectedPayment == fullBalanceAmount
        is Collections -> selectedPayment == repayment.fullBalance
    }
}

/**
 * This reads selectedPayment and fullBalanceAmount straight from the receiver, with no per-variant
 * branch.
 */
fun PaymentViewState.isSelectionAtDefault(): Boolean = selectedPayment == fullBalanceAmount

/**
 * This is true only for StatementNotPaid, when the payment equals fullStatementAmount.
 */
fun PaymentViewState.matchesPaymentMinimum(selectedPayment: Money): Boolean =
    this is StatementNotPaid && selectedPayment == fullStatementAmount

/**
 * This is true only for StatementNotPaid, when the payment equals minimumPaymentAmount.
 */
fun PaymentViewState.matchesPaymentMaximum(selectedPayment: Money): Boolean =
    this is StatementNotPaid && selectedPayment == minimumPaymentAmount

/**
 * This is true only for StatementNotPaid, when the payment equals recommendedExtraPaymentAmount.
 */
fun PaymentViewState.matchesPaymentRange(selectedPayment: Money): Boolean =
    this is StatementNotPaid && selectedPayment == recommendedExtraPaymentAmount

/**
 * This applies the same condition as matchesPaymentMinimum, but to the state's own selectedPayment
 * instead of an argument.
 */
fun PaymentViewState.isDefaultMinimumSelected(): Boolean =
    this is StatementNotPaid && selectedPayment == fullStatementAmount

/**
 * Each parameter defaults to the receiver's current event, so callers pass only the flags they
 * want to replace. The when exists so that copy is called on the smart-cast variant, which keeps
 * every other field of that variant.
 */
fun PaymentViewState.withEditFlags(
    editDirectDebit: ConsumableEvent<Boolean> = this.editDirectDebit,
    makePayment: ConsumableEvent<Boolean> = this.makePayment,
    editPaymentPlan: ConsumableEvent<Boolean> = this.editPaymentPlan
): PaymentViewState = when (this) {
    is FirstCycle -> copy(
        editDirectDebit = editDirectDebit,
        makePayment = makePayment,
        editPaymentPlan = editPaymentPlan
    )

    is StatementNotPaid -> copy(
        editDirectDebit = editDirectDebit,
        makePayment = makePayment,
        editPaymentPlan = editPaymentPlan
    )

    is StatementPaid -> copy(
        editDirectDebit = editDirectDebit,
        makePayment = makePayment,
        editPaymentPlan = editPaymentPlan
    )

    is Collections -> copy(
        editDirectDebit = editDirectDebit,
        makePayment = makePayment,
        editPaymentPlan = editPaymentPlan
    )
}

/**
 * FirstCycle takes only the new selectedPayment, so the type and interest arguments are dropped
 * for that variant. The other three variants take all four values.
 */
fun PaymentViewState.withSelectedPayment(
    newSelectedPayment: Money,
    newSelectedPaymentType: PaymentType,
    newInterest: Money,
    newInterestOver12Months: InterestItem
): PaymentViewState = when (this) {
    is FirstCycle -> copy(
        selectedPayment = newSelectedPayment
    )

    is StatementNotPaid -> copy(
        selectedPayment = newSelectedPayment,
        selectedPaymentType = newSelectedPaymentType,
        interest = newInterest,
        interestOver12Months = newInterestOver12Months
    )

    is StatementPaid -> copy(
        selectedPayment = newSelectedPayment,
        selectedPaymentType = newSelectedPaymentType,
        interest = newInterest,
        interestOver12Months = newInterestOver12Months
    )

    is Collections -> copy(
        selectedPayment = newSelectedPayment,
        selectedPaymentType = newSelectedPaymentType,
        interest = newInterest,
        interestOver12Months = newInterestOver12Months
    )
}
