/*
 * Groups a card's number, embossed name, expiry date and interest rate.
 */
package account

import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class CardDetails(
        val cardNumber: String,
        val embossedName: String,
        val expiry: LocalDate,
        val interestRate: BigDecimal
)
