/*
 * Wraps a PiecewiseCalculator built from the maximum amount and forwards both directions of the
 * slider mapping, percent to amount and amount to position, along with two anchor pairs of amount
 * and position.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import uk.co.alviro.creditcard.core.base.Money

class PaymentSlider constructor(maximum: Money) {
    private val mapper = PiecewiseCalculator(maximum)

    fun interpolate(
        percent: Int,
        first: Pair<Money, Float>,
        second: Pair<Money, Float>
    ): Money {
        return mapper.amountForPercent(percent, first, second)
    }

    fun toPosition(
        amount: Money,
        first: Pair<Money, Float>,
        second: Pair<Money, Float>
    ): Double {
        return mapper.percentForAmount(amount, first, second)
    }
}
