package uk.co.alviro.creditcard.ui.orion.payment

import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.repo.BillingCycle

/**
 * Snaps to a three step slider.
 */
class Stepped3PointPaymentSnapper(
    private val mapper: PaymentBoundsCalculator
) : SteppedPaymentSelector {

    /**
     * clearArrears, suggestedPayment and fullStatement anchor the slider at triple.first, second
     * and third. Both conversions must get identical anchors. fullBalance is only in amounts and
     * has no anchor.
     */
    fun snapRepaymentOption(selectedPayment: Money, repayment: BillingCycle.DueCycle.Arrears, triple: Triple<Float, Float, Float>) = snapAmount(
        selectedPayment,
        amountToPosition = { amount -> mapper.percentFromAmount(
            amount = amount,
            smallestValuePercent = repayment.clearArrears to triple.first,
            averageValuePercent = repayment.suggestedPayment to triple.second,
            largestValuePercent = repayment.fullStatement to triple.third
        ) },
        positionToAmount = { percentPosition -> mapper.amountFromPercent(
            percent = percentPosition,
            smallestValuePercent = repayment.clearArrears to triple.first,
            averageValuePercent = repayment.suggestedPayment to triple.second,
            largestValuePercent = repayment.fullStatement to triple.third
        ) },
        amounts = listOf(repayment.clearArrears, repayment.suggestedPayment, repayment.fullStatement, repayment.fullBalance)
    )

}
