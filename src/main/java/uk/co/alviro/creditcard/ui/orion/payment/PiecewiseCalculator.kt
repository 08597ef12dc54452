/*
 * Maps between a percentage and a money amount along a piecewise curve made of ordered steps, each
 * an amount paired with the percent it sits at. amountForPercentSteps and percentForAmountSteps
 * walk the steps to find the segment that holds the input: below the first step, between two
 * steps, or past the last. Each then passes that segment to the matching helper and turns the
 * helper's BigDecimal into the final Money or Double. The vararg entry points take Float percents
 * from the outer calculators.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import uk.co.alviro.creditcard.core.base.Money
import java.math.BigDecimal

class PiecewiseCalculator(private val maximum: Money) : PercentageCalculator {

    override fun amountFromRange(
        amount: Money,
        lowerAmount: Money,
        lowerPercent: BigDecimal,
        upperAmount: Money,
        upperPercent: BigDecimal
    ): BigDecimal =
        amountToPositionInRange(amount,
            lowerAmount,
            lowerPercent,
            upperAmount,
            upperPercent
        )

    override val lowestBound: Money
        get() = maximum

    fun extrapolateBelow(percentage: BigDecimal, amount: Money, percent: BigDecimal): BigDecimal =
        percentageToAmountFromLower(percentage, amount, percent)

    fun extrapolateAbove(amount: Money, lowerAmount: Money, lowerPercent: BigDecimal): BigDecimal =
        amountToPercentageFromLower(amount, lowerAmount, lowerPercent)

    fun interpolateFromRate(
        percentage: BigDecimal,
        firstPercent: BigDecimal,
        amount: Money,
        amountPercent: BigDecimal
    ): BigDecimal =
        percentageToAmountFromHigher(percentage,
            firstPercent,
            amount,
            amountPercent
        )

    fun interpolateFromAmount(amount: Money, upperAmount: Money, upperPercent: BigDecimal): BigDecimal =
        amountToPercentageFromHigher(amount, upperAmount, upperPercent)

    fun interpolateSegment(
        percentage: BigDecimal,
        lowerAmount: Money,
        lowerPercent: BigDecimal,
        upperAmount: Money,
        upperPercent: BigDecimal
    ): BigDecimal =
        percentageToAmountInRange(percentage,
            lowerAmount,
            lowerPercent,
            upperAmount,
            upperPercent
        )

    fun amountAtPercent(value: BigDecimal, percentage: BigDecimal): Money =
        percentageToAmount(value, percentage)

    fun percentAtAmount(value: BigDecimal, amount: Money): Double =
        amountToPercent(value, amount)

    /**
     * Steps must be ascending by percent, because the walk stops at the first step whose percent
     * exceeds the target, and that step and the one before it bound the segment. For example, with
     * percents 20, 50 and 100 and a target of 30, the first step gives null and the second
     * interpolates between 20 and 50.
     */
    fun amountForPercentSteps(percentage: BigDecimal, steps: List<Pair<Money, BigDecimal>>): Money {
        // The first step that yields a value decides the result
        val value = steps.withIndex().firstNotNullOfOrNull { (index, step) ->
            val (money, percent) = step
            val isLowest = step == steps.first()
            val isHighest = step == steps.last()
            val previous = steps.getOrNull(index - 1)

            when {
                percentage < percent && isLowest -> {
                    extrapolateBelow(percentage, money, percent)
                }

                percentage < percent -> {
                    // Index 0 always matches isLowest, so this branch only runs from the second
                    // step on, where previous exists.
                    val (lower, lp) = previous!!
                    interpolateSegment(percentage, lower, lp, money, percent)
                }

                // This is reached only when the target is at or above the last step's percent, so
                // a non-empty list always yields a value and ZERO is used only for an empty list.
                isHighest -> {
                    interpolateFromRate(percentage, steps.first().second, money, percent)
                }

                else -> null
            }
        } ?: BigDecimal.ZERO

        return amountAtPercent(value, percentage)
    }

    /**
     * Floats go through toString so that 0.1f becomes exactly 0.1 rather than the float's longer
     * binary expansion.
     */
    fun amountForPercent(percent: Int, vararg steps: Pair<Money, Float>): Money =
        amountForPercentSteps(
            BigDecimal.valueOf(percent.toLong()),
            steps.map { (money, p) -> money to BigDecimal(p.toString()) }.toList()
        )

    /**
     * Mirrors amountForPercentSteps with amounts as the key, so the steps must be ascending by
     * amount.
     */
    fun percentForAmountSteps(amount: Money, steps: List<Pair<Money, BigDecimal>>): Double {
        // The first step that yields a value decides the result
        val value = steps.withIndex().firstNotNullOfOrNull { (index, step) ->
            val (money, percent) = step
            val isLowest = step == steps.first()
            val isHighest = step == steps.last()
            val previous = steps.getOrNull(index - 1)

            when {
                amount < money && isLowest -> {
                    extrapolateAbove(amount, money, percent)
                }

                amount < money -> {
                    val (lower, lp) = previous!!
                    amountFromRange(amount, lower, lp, money, percent)
                }

                isHighest -> {
                    interpolateFromAmount(amount, money, percent)
                }

                else -> null
            }
        } ?: BigDecimal.ZERO

        return percentAtAmount(value, amount)
    }

    fun percentForAmount(amount: Money, vararg steps: Pair<Money, Float>): Double =
        percentForAmountSteps(
            amount,
            steps.map { (money, p) -> money to BigDecimal(p.toString()) }.toList()
        )
}
