/*
 * Pairs an interest amount with an InterestItem held under over12Months.
 */
package uk.co.alviro.creditcard.bip.usecase

import uk.co.alviro.creditcard.core.base.Money

data class Interest(val amount: Money, val over12Months: InterestItem)
