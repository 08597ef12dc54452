/*
 * Maps a whole percent to a payment amount and back over three anchors (minimum, suggested and
 * statement), each an amount paired with its percent, by delegating to a PiecewiseCalculator built
 * on the given maximum.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import uk.co.alviro.creditcard.core.base.Money

class PaymentBoundsCalculator(maximum: Money) {

    private val calculator = PiecewiseCalculator(maximum)

    fun amountFromPercent(
        percent: Int,
        min: Pair<Money, Float>,
        suggested: Pair<Money, Float>,
        statement: Pair<Money, Float>
    ): Money = calculator.amountForPercent(percent, min, suggested, statement)

    fun percentFromAmount(
        amount: Money,
        min: Pair<Money, Float>,
        suggested: Pair<Money, Float>,
        statement: Pair<Money, Float>
    ): Double = calculator.percentForAmount(amount, min, suggested, statement)
}
