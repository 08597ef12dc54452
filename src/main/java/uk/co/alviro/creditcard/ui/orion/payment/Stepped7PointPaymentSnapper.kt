/*
 * Snaps a chosen payment for cycles that are over the credit limit and also in arrears or overdue.
 * Each method first orders the two clearing amounts by size. It then pins them, with three further
 * cycle amounts, to SliderWeights positions and passes OverlimitPaymentCalculator's conversions in
 * both directions, plus a candidate list, to selectClosestPayment.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.repo.BillingCycle

/**
 * Snaps to a 7 point stepped slider.
 */
class Stepped7PointPaymentSnapper(
    private val mapper: OverlimitPaymentCalculator
) : SteppedPaymentSelector {

    /**
     * The anchors, lowest first, are the smaller and then the larger of clearCreditLimit and
     * clearArrears, followed by clearArrearsAndCreditLimit, suggestedPayment and fullStatement.
     * For example, clearCreditLimit 30 and clearArrears 50 put 30 at
     * creditLimitToWithdrawOrArrearsToClear and 50 at creditLimitToWithdrawAndArrearsToClear.
     */
    fun snapRepaymentOptionA(selectedPayment: Money, repayment: BillingCycle.DueCycle.OverCreditLimitAndArrears, tuple: SliderWeights): Money {
        // The first two slider points are ordered by amount, whichever of the two is smaller comes first
        val smallerOfArrearsOrOverlimit = if (repayment.clearCreditLimit < repayment.clearArrears) repayment.clearCreditLimit else repayment.clearArrears
        // Both comparisons are strict, so when the amounts are equal both picks are clearArrears
        // and the first two anchors carry the same amount.
        val largerOfArrearsOrOverlimit = if (repayment.clearCreditLimit > repayment.clearArrears) repayment.clearCreditLimit else repayment.clearArrears
        // Both lambdas receive the same five anchors in the same order, so the two conversions
        // describe one slider. The comparisons keep clearCreditLimit before clearArrears whatever
        // their sizes and add fullBalance, which has no slider position.
        return selectClosestPayment(
            selectedPayment,
            toSteppedPercentage = { amount -> mapper.percentFromAmount(amount,
                smallerOfArrearsOrOverlimit to tuple.creditLimitToWithdrawOrArrearsToClear,
                largerOfArrearsOrOverlimit to tuple.creditLimitToWithdrawAndArrearsToClear,
                repayment.clearArrearsAndCreditLimit to tuple.createArrearsAndWithdrawPayment,
                repayment.suggestedPayment to tuple.baseCreditPayment, repayment.fullStatement to tuple.fullStatementPayment
            )
            },
            toSteppedCurrency = { percentPosition -> mapper.amountFromPercent(percentPosition,
                smallerOfArrearsOrOverlimit to tuple.creditLimitToWithdrawOrArrearsToClear,
                largerOfArrearsOrOverlimit to tuple.creditLimitToWithdrawAndArrearsToClear,
                repayment.clearArrearsAndCreditLimit to tuple.createArrearsAndWithdrawPayment,
                repayment.suggestedPayment to tuple.baseCreditPayment, repayment.fullStatement to tuple.fullStatementPayment
            )
            },
            comparisons = listOf(
                repayment.clearCreditLimit, repayment.clearArrears,
                repayment.clearArrearsAndCreditLimit,
                repayment.suggestedPayment, repayment.fullStatement, repayment.fullBalance
            )
        )
    }

    /**
     * Mirrors snapRepaymentOptionA, using clearOverdue in place of clearArrears and
     * clearOverdueAndCreditLimit as the third anchor; the arrears-named weights position the
     * overdue amounts here.
     */
    fun snapRepaymentOptionB(selectedPayment: Money, repayment: BillingCycle.DueCycle.OverCreditLimitAndOverdue, tuple: SliderWeights): Money {
        // The first two slider points are ordered by amount, whichever of the two is smaller comes first
        val smallerOfPastDueOrOverlimit = if (repayment.clearCreditLimit < repayment.clearOverdue) repayment.clearCreditLimit else repayment.clearOverdue
        // A tie gives clearOverdue for both anchors; for example, clearCreditLimit 80 and
        // clearOverdue 20 make 20 the first anchor and 80 the second.
        val largerOfPastDueOrOverlimit = if (repayment.clearCreditLimit > repayment.clearOverdue) repayment.clearCreditLimit else repayment.clearOverdue
        // The comparisons list clearCreditLimit before clearOverdue regardless of size, and
        // fullBalance is a candidate but not an anchor.
        return selectClosestPayment(
            selectedPayment,
            toSteppedPercentage = { amount -> mapper.percentFromAmount(amount,
                    smallerOfPastDueOrOverlimit to tuple.creditLimitToWithdrawOrArrearsToClear,
                    largerOfPastDueOrOverlimit to tuple.creditLimitToWithdrawAndArrearsToClear,
                    repayment.clearOverdueAndCreditLimit to tuple.createArrearsAndWithdrawPayment,
                    repayment.suggestedPayment to tuple.baseCreditPayment, repayment.fullStatement to tuple.fullStatementPayment
            )
            },
            toSteppedCurrency = { percentPosition -> mapper.amountFromPercent(percentPosition,
                smallerOfPastDueOrOverlimit to tuple.creditLimitToWithdrawOrArrearsToClear,
                largerOfPastDueOrOverlimit to tuple.creditLimitToWithdrawAndArrearsToClear,
                repayment.clearOverdueAndCreditLimit to tuple.createArrearsAndWithdrawPayment,
                repayment.suggestedPayment to tuple.baseCreditPayment, repayment.fullStatement to tuple.fullStatementPayment
            )
            },
            comparisons = listOf(
                repayment.clearCreditLimit, repayment.clearOverdue,
                repayment.clearOverdueAndCreditLimit,
                repayment.suggestedPayment, repayment.fullStatement, repayment.fullBalance
            )
        )
    }

}
