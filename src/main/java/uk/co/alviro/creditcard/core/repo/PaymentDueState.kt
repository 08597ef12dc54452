/*
 * Payment-due result with two cases: None, which holds only an optional due date, and Monthly,
 * which holds an amount and an optional date.
 */
package uk.co.alviro.creditcard.core.repo

import org.threeten.bp.LocalDate
import uk.co.alviro.creditcard.core.base.Money

sealed class PaymentDueState {
    data class None(val paymentDueDate: LocalDate?) : PaymentDueState()
    data class Monthly(val amount: Money, val date: LocalDate?) : PaymentDueState()
}
