/*
 * Keeps an amount as a whole number of pence. Pounds are multiplied by 100 on the way in.
 * Comparison, equality, hashing and toString all use that pence count alone. The BigDecimal
 * constructor converts to pence first and then delegates with PENCE.
 */
package uk.co.alviro.creditcard.core.base

import java.math.BigDecimal

class Money(value: Int, units: CurrencyUnit) : Comparable<Money> {

    private val currencyInPence: Int = if (units == CurrencyUnit.PENCE) {
            value
        } else {
            value * 100
        }

    constructor(value: BigDecimal, units: CurrencyUnit) : this(
        if (units == CurrencyUnit.PENCE) {
                value.intValueExact()
            } else {
                // For example, 12.34 pounds becomes 1234 pence. A value of 1.005 gives 100.5,
                // which makes intValueExact throw ArithmeticException.
                value.multiply(BigDecimal(100)).intValueExact()
            }, CurrencyUnit.PENCE
    )

    override fun compareTo(other: Money): Int {
        return if (other.currencyInPence < currencyInPence) {
            1
        } else if (currencyInPence < other.currencyInPence) {
            -1
        } else {
            0
        }
    }

    /**
     * Divides as a double, so 1234 pence gives 12.34. The scale follows Double.toString, so 500
     * pence gives 5.0 rather than 5.00.
     */
    fun toPounds(): BigDecimal = BigDecimal.valueOf(currencyInPence.div(100.0))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so only Money compares equal, by pence.
        if (other?.javaClass != Money::class.java) return false
        other as Money
        return currencyInPence == other.currencyInPence
    }

    override fun hashCode(): Int {
        return currencyInPence.hashCode()
    }

    override fun toString(): String {
        return "Pence: ${currencyInPence}p"
    }
}
