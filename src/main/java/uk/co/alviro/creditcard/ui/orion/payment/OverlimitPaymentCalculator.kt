/*
 * Converts between a percentage and a payment amount when past-due arrears or overlimit apply, by
 * delegating to a PiecewiseCalculator built on the given maximum. Both methods pass the same five
 * amount-and-percent anchors in the same fixed order, smallest first, so the two directions read
 * one curve.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import uk.co.alviro.creditcard.core.base.Money

class OverlimitPaymentCalculator(maximum: Money) {

    private val calculator = PiecewiseCalculator(maximum)

    @Suppress("LongParameterList")
    fun amountFromPercent(
        percent: Int,
        smallerOfPastDueArrearsOrOverlimit: Pair<Money, Float>,
        largerOfPastDueArrearsOrOverlimit: Pair<Money, Float>,
        pastDueOrArrearsAndOverlimit: Pair<Money, Float>,
        suggested: Pair<Money, Float>,
        statement: Pair<Money, Float>
    ): Money = calculator.amountForPercent(
        percent,
        smallerOfPastDueArrearsOrOverlimit,
        largerOfPastDueArrearsOrOverlimit,
        pastDueOrArrearsAndOverlimit,
        suggested,
        statement
    )

    /**
     * Inverse of amountFromPercent; it returns a fractional percent, so an amount lying between
     * anchors need not land on a whole number.
     */
    @Suppress("LongParameterList")
    fun percentFromAmount(
        amount: Money,
        smallerOfPastDueArrearsOrOverlimit: Pair<Money, Float>,
        largerOfPastDueArrearsOrOverlimit: Pair<Money, Float>,
        pastDueOrArrearsAndOverlimit: Pair<Money, Float>,
        suggested: Pair<Money, Float>,
        statement: Pair<Money, Float>
    ): Double = calculator.percentForAmount(
        amount,
        smallerOfPastDueArrearsOrOverlimit,
        largerOfPastDueArrearsOrOverlimit,
        pastDueOrArrearsAndOverlimit,
        suggested,
        statement
    )
}
