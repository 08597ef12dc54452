/*
 * Snaps a chosen payment for a cycle in arrears on a three-anchor slider. It pairs clearArrears,
 * suggestedPayment and fullStatement with the three positions in triple, uses
 * PaymentBoundsCalculator to map between amount and percent, and lets selectClosestPayment choose.
 */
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
     * Both lambdas receive identical min, suggested and statement anchors, so the two conversions
     * describe one slider; fullBalance appears only among the comparisons and has no position of
     * its own.
     */
    fun snapRepaymentOption(selectedPayment: Money, repayment: BillingCycle.DueCycle.Arrears, triple: Triple<Float, Float, Float>) = selectClosestPayment(
        selectedPayment,
        toSteppedPercentage = { amount -> mapper.percentFromAmount(
            amount = amount,
            min = repayment.clearArrears to triple.first,
            suggested = repayment.suggestedPayment to triple.second,
            statement = repayment.fullStatement to triple.third
        ) },
        toSteppedCurrency = { percentPosition -> mapper.amountFromPercent(
            percent = percentPosition,
            min = repayment.clearArrears to triple.first,
            suggested = repayment.suggestedPayment to triple.second,
            statement = repayment.fullStatement to triple.third
        ) },
        comparisons = listOf(repayment.clearArrears, repayment.suggestedPayment, repayment.fullStatement, repayment.fullBalance)
    )

}
