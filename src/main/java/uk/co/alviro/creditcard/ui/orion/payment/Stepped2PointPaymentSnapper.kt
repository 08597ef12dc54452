/*
 * Snaps a chosen payment on a two-anchor slider for overdue or payment-plan cycles. Each method
 * pins two cycle amounts to the positions in pair, uses PaymentSlider to convert between amount
 * and position, and hands both conversions and the candidate amounts to selectClosestPayment.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.repo.BillingCycle

/**
 * Snaps payment method
 */
class Stepped2PointPaymentSnapper(
    private val mapper: PaymentSlider
) : SteppedPaymentSelector {

    /**
     * The slider runs from clearOverdue at pair.first to fullStatement at pair.second, and both
     * lambdas use these same anchors; fullBalance has no slider position but is still offered as a
     * comparison.
     */
    fun snapRepaymentOptionA(selectedPayment: Money, repayment: BillingCycle.DueCycle.Overdue, pair: Pair<Float, Float>) = selectClosestPayment(
        selectedPayment,
        toSteppedPercentage = { amount -> mapper.toPosition(amount, repayment.clearOverdue to pair.first, repayment.fullStatement to pair.second) },
        toSteppedCurrency = { percentPosition -> mapper.interpolate(percentPosition, repayment.clearOverdue to pair.first, repayment.fullStatement to pair.second) },
        comparisons = listOf(repayment.clearOverdue, repayment.fullStatement, repayment.fullBalance)
    )

    /**
     * Works like the overdue case, except that suggestedPayment is the lower anchor and the first
     * comparison.
     */
    fun snapRepaymentOptionB(selectedPayment: Money, repayment: BillingCycle.DueCycle.PaymentPlan, pair: Pair<Float, Float>) = selectClosestPayment(
        selectedPayment,
        toSteppedPercentage = { amount -> mapper.toPosition(amount, repayment.suggestedPayment to pair.first, repayment.fullStatement to pair.second) },
        toSteppedCurrency = { percentPosition -> mapper.interpolate(percentPosition, repayment.suggestedPayment to pair.first, repayment.fullStatement to pair.second) },
        comparisons = listOf(repayment.suggestedPayment, repayment.fullStatement, repayment.fullBalance)
    )
}
