/*
 * Snaps a chosen payment against caller-supplied snap points, using PiecewiseCalculator to convert
 * between amounts and percent positions and selectClosestPayment to pick among the given amounts.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import uk.co.alviro.creditcard.core.base.Money
import java.math.BigDecimal

class GenericPaymentSnapper(
    private val mapper: PiecewiseCalculator
) : SteppedPaymentSelector {

    /**
     * Calling toLong before BigDecimal.valueOf drops any fractional part of the position, so a
     * position of 42.7 is looked up as 42.
     */
    fun snap(selectedPayment: Money, snapPoints: ArrayList<Pair<Money, BigDecimal>>, amounts: List<Money>) = selectClosestPayment(
        selectedPayment,
        toSteppedPercentage = { amount -> mapper.percentForAmountSteps(amount, snapPoints) },
        toSteppedCurrency = { percentPosition -> mapper.amountForPercentSteps(BigDecimal.valueOf(percentPosition.toLong()), snapPoints) },
        comparisons = amounts
    )
}
