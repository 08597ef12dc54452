/*
 * Converts between slider positions (percent of the track) and pound amounts using BigDecimal. The
 * track is handled in segments: from zero up to a lowest bound, between two bounds, and from a
 * highest bound. Each percentage-to-amount method has an amount-to-position partner that uses the
 * same anchors. divideScaled gives every division 10 decimal places with half-even rounding, and
 * percentageToAmount and amountToPercent turn results into 2-decimal pounds or a whole percent.
 * Implementers supply lowestBound and amountFromRange.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import app.logging.MultiLogger
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.math.RoundingMode
import uk.co.alviro.creditcard.core.base.CurrencyUnit
import uk.co.alviro.creditcard.core.base.Money

interface PercentageCalculator {
    val lowestBound: Money
    fun amountFromRange(
        selectedAmount: Money,
        lowestBound: Money,
        lowestBoundPosition: BigDecimal,
        highestBound: Money,
        highestBoundPosition: BigDecimal
    ): BigDecimal

    private fun divideScaled(
        dividend: BigDecimal, divisor: BigDecimal
    ): BigDecimal {
        // For example, 1 / 3 gives 0.3333333333. A zero divisor would throw, so every caller here
        // checks for zero first.
        return dividend.divide(divisor, 10, RoundingMode.HALF_EVEN)
    }

    /**
     * Linear from £0 at position 0 up to lowestBound at lowestBoundPosition. With percentage 10,
     * position 20 and a £50 bound: 10/20 = 0.5, times 100 gives 50, £50 × 50 = 2500, and 2500 /
     * 100 gives £25.
     */
    fun percentageToAmountFromLower(
        percentage: BigDecimal,
        lowestBound: Money,
        lowestBoundPosition: BigDecimal
    ): BigDecimal {
        // Calculate percentage of higher bound
        val higherBoundPercentage = if (lowestBoundPosition.compareTo(ZERO) == 0) {
            ZERO
        } else {
            divideScaled(
                percentage, lowestBoundPosition
            ) * hundred
        }

        val higherBoundAmount = lowestBound.toPounds() * higherBoundPercentage

        // Scale back down from the percentage
        return divideScaled(
            higherBoundAmount, hundred
        )
    }

    /**
     * The inverse of percentageToAmountFromLower. £25 against a £50 bound gives 0.5, and 0.5 × 20
     * gives position 10. A zero bound gives position 0.
     */
    fun amountToPercentageFromLower(
        selectedAmount: Money,
        lowestBound: Money,
        lowestBoundPosition: BigDecimal
    ): BigDecimal {
        // Calculate percentage of higher bound
        val higherBoundPercentage = if (lowestBound.toPounds().compareTo(ZERO) == 0) {
            ZERO
        } else {
            divideScaled(
                selectedAmount.toPounds(), lowestBound.toPounds()
            )
        }

        // Scale by the lowest bound position
        return lowestBoundPosition * higherBoundPercentage
    }

    fun percentageToAmountFromHigher(
        percentage: BigDecimal,
        lowestBoundPosition: BigDecimal,
        highestBound: Money,
        highestBoundPosition: BigDecimal
    ): BigDecimal {
        // This lowestBound is the interface property, not a parameter. With a £50 lowestBound, a
        // £200 highestBound, positions 20 and 80 and percentage 90: the difference is -150, (90 -
        // 80) / 20 × 100 = 50, -150 × 50 / 100 = -75, and adding 200 gives 125.
        val higherBoundPounds = lowestBound.toPounds().subtract(highestBound.toPounds())

        val percentageFromMinReporting = if (higherBoundPounds.compareTo(ZERO) == 0) {
            // Min and max are the same - always return 100%
            hundred
        } else if (lowestBoundPosition.compareTo(ZERO) == 0) {
            // With a zero position the amount falls back to highestBound.
            ZERO
        } else {
            divideScaled(
                (percentage - highestBoundPosition),
                lowestBoundPosition
            ) * hundred
        }

        // Calculate the actual amount based on the partial percentage
        val higherBoundAmount = higherBoundPounds * percentageFromMinReporting

        // Scale back down and add the highest bound as the base amount
        return divideScaled(
            higherBoundAmount,
            hundred
        ) + highestBound.toPounds()
    }

    /**
     * Delegates to the implementer's amountFromRange, passing highestBound and its position as
     * both ends of the range.
     */
    fun amountToPercentageFromHigher(
        selectedAmount: Money,
        highestBound: Money,
        highestBoundPosition: BigDecimal
    ): BigDecimal {
        return amountFromRange(
            selectedAmount,
            highestBound,
            highestBoundPosition,
            highestBound,
            highestBoundPosition
        )
    }

    /**
     * Linear interpolation between two anchors. With £50 at 20 and £200 at 80, percentage 50 gives
     * (50 - 20) / 60 = 0.5, times 100 gives 50, £150 × 50 / 100 = £75, and adding £50 gives £125.
     */
    fun percentageToAmountInRange(
        percentage: BigDecimal,
        lowerBound: Money,
        lowerBoundPosition: BigDecimal,
        upperBound: Money,
        upperBoundPosition: BigDecimal
    ): BigDecimal {
        val scaledLowerBound = lowerBound.toPounds()

        val upperBoundDiff = upperBound.toPounds().subtract(scaledLowerBound)
        val upperBoundPositionDiff = upperBoundPosition - lowerBoundPosition
        // In case of divide by zero, we have no range
        val multiplier = if (upperBoundPositionDiff.compareTo(ZERO) == 0) {
            ZERO
        } else {
            (divideScaled(
                (percentage - lowerBoundPosition),
                upperBoundPositionDiff
            ) * hundred)
        }
        // No clamping is done, so a percentage outside the anchor positions gives an amount
        // outside the bounds.
        val priceWithoutMinReporting = upperBoundDiff * multiplier
        val dividedPriceWithoutMinReporting = divideScaled(
            priceWithoutMinReporting,
            hundred
        )
        return dividedPriceWithoutMinReporting.plus(scaledLowerBound)
    }

    /**
     * The inverse of percentageToAmountInRange. With the same anchors, £125 gives 75 / 150 = 0.5,
     * 0.5 × 60 = 30, and adding 20 gives position 50. Amounts outside the bounds are not clamped.
     */
    fun amountToPositionInRange(
        selectedAmount: Money,
        lowerBound: Money,
        lowerBoundPosition: BigDecimal,
        upperBound: Money,
        upperBoundPosition: BigDecimal
    ): BigDecimal {
        val scaledLowerBoundAmount = lowerBound.toPounds()

        val amountWithoutMinReporting =
            selectedAmount.toPounds().subtract(scaledLowerBoundAmount)
        val percentageWithoutMinReporting =
            upperBound.toPounds().subtract(scaledLowerBoundAmount)
        val ratio = if (percentageWithoutMinReporting.compareTo(ZERO) != 0) {
            divideScaled(amountWithoutMinReporting, percentageWithoutMinReporting)
        } else {
            // When both bounds are equal the ratio is that zero difference, so the result is
            // lowerBoundPosition.
            percentageWithoutMinReporting
        }
        return (upperBoundPosition.subtract(lowerBoundPosition)).multiply(ratio)
            .add(lowerBoundPosition)
    }

    /**
     * Rounds the pounds amount for the given percentage to two decimal places
     * and returns it as money in pounds.
     */
    fun percentageToAmount(
        pounds: BigDecimal, percentage: BigDecimal
    ): Money {
        MultiLogger.verbose("Converted percentage $percentage to $pounds")
        // Half-even rounding to pennies: 12.345 becomes 12.34 and 12.355 becomes 12.36. The
        // percentage is only logged.
        val rounded = pounds.setScale(2, RoundingMode.HALF_EVEN)
        MultiLogger.verbose("Rounded to $rounded")
        return Money(rounded, CurrencyUnit.POUNDS)
    }

    /**
     * Converts the provided currency amount to a percentage
     * Rounded to the nearest integer
     */
    fun amountToPercent(
        percentage: BigDecimal, amount: Money
    ): Double {
        MultiLogger.verbose("Converted amount $amount to $percentage")
        return percentage
            // Using rounding w/ ties to away makes it so 0.5 will be rounded to 1, rather than 0
            .setScale(0, RoundingMode.HALF_UP).toDouble().also {
                // Fails with IllegalArgumentException outside 0 to 100. For example, 100.5 rounds
                // to 101 and throws.
                require(it in 0.0..100.0)
            }
    }
}
