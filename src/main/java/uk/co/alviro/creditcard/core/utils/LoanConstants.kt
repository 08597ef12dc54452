package uk.co.alviro.creditcard.core.utils

import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.base.ofPence

object LoanConstants {
    /** The smallest amount that counts as a payment due. */
    val MIN_LOAN_VALUE: Money = 1.ofPence()
}

/** No money: 0p. */
fun zeroMoney(): Money = 0.ofPence()
