/*
 * Sealed pair of Money amounts, one for total interest and one for interest saved.
 */
package uk.co.alviro.creditcard.bip.usecase

import uk.co.alviro.creditcard.core.base.Money

sealed class InterestItem(private val value: Money) {
    abstract val amount: Money
    data class TotalInterest(override val amount: Money) : InterestItem(amount)
    data class InterestSaved(override val amount: Money) : InterestItem(amount)
}
