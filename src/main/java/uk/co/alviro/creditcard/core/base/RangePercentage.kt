/*
 * Places an amount between a minimum and a maximum as a percentage from 0 to 100, working in
 * BigDecimal pounds.
 */
package uk.co.alviro.creditcard.core.base

import java.math.BigDecimal
import java.math.RoundingMode

class RangePercentage(private val minimum: Money, private val maximum: Money) {

    fun percentageOf(amount: Money): Double {
        val range = maximum.toPounds().minus(minimum.toPounds())
        val byteAmount = amount.toPounds().minus(minimum.toPounds())

        // An amount at or below the minimum returns 0.0 before any division.
        if (byteAmount <= BigDecimal.valueOf(0)) {
            return 0.0
        }

        // With a minimum of 100, a maximum of 300 and an amount of 250, this is 150/200, giving
        // 75.0.
        val percentage = byteAmount.divide(range, 10, RoundingMode.HALF_EVEN).multiply(BigDecimal(100)).toDouble()

        // An amount above the maximum exceeds 100 and throws IllegalArgumentException.
        require(!(0.0 > percentage || percentage > 100.0))

        return percentage
    }
}
