/*
 * Wraps an AccountSummaryResponse and copies its fields into properties once, at construction,
 * with lastStatementBalance the only one that can be reassigned. Missing counts, amounts and flags
 * become 0, 0F or false. The extra-payment figures are worked out by subtracting current
 * repayments from the response's own values. The getters report whether optional data is present,
 * derive APR and card-expiry values, and decide whether a payment is overdue.
 */
package account

import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.TemporalAdjusters
import numeric.atLeast
import uk.co.alviro.android.dataclasses.AccountSummaryResponse
import uk.co.alviro.android.dataclasses.SuggestedPayment
import uk.co.alviro.android.dataclasses.SuggestedPayments
import uk.co.alviro.creditcard.core.utils.daysUntil
import uk.co.alviro.creditcard.core.utils.parsePercentage
import uk.co.alviro.creditcard.core.utils.penceToPounds

class AccountSummary2(data: AccountSummaryResponse) {

    /**
     * Keeps the whole response so that the APR, card expiry, delinquency and due-date checks can
     * read fields that are not copied into properties.
     */
    val accountSummary: AccountSummaryResponse = data
    val cardNumber: String = data.cardNumber
    val signatureName: String = data.customerSignatureName
    val todaysDate: String = data.todaysDate
    val paymentDueDate: String? = data.paymentDueDate
    val balanceAmount: Float = data.balanceAmount
    /**
     * A missing non-BNPL balance becomes 0, so isNonBnplBalancePositive is false when the balance
     * is missing, as well as when it is zero or negative.
     */
    val currentNonBnplBalance: Int = data.currentNonBnplBalance ?: 0
    val isNonBnplBalancePositive: Boolean = (currentNonBnplBalance > 0)
    val availableToSpend: Float = data.availableToSpend
    val creditLimit: Float = data.creditLimit
    val isCurrentCycleBillWasPaid: Boolean = data.currentCycleBillWasPaid

    val typeOfSpendCap: String = data.typeOfSpendCap
    val spendCapExceededAmount: Float = data.spendCapExceededAmount ?: 0F
    val isSpendCapReached: Boolean = data.spendCapReached ?: false
    /**
     * Declared var so that holders can replace it, and getHasNoLastStatementBalance reads whatever
     * value it holds at call time.
     */
    var lastStatementBalance: Float? = data.lastStatementBalance
    val currentRepayments: Int = data.currentRepayments
    val currentPaymentDue: Int = data.currentPaymentDue.atLeast(0)
    val recommendedExtraPayment: Float =
        (data.recommendedExtraPayment - penceToPounds(currentRepayments).toFloat()).atLeast(0F) //currentRepayments comes in pence

    val boostPaymentGap: Int =
        (data.boostPayment - currentRepayments).atLeast(0) //currentRepayments comes in pence
    val currentCycleSpend: Float = data.currentCycleSpend ?: 0F
    val suggestedPayments: List<SuggestedPayment> = data.suggestedPayments
    val directDebitAmount: Float? = data.directDebitAmount
    /**
     * getSuggestedPayments is called only once, here, and hasSuggestedPaymentsSummary reports on
     * this stored result.
     */
    val suggestedPaymentsSummary: SuggestedPayments? = data.getSuggestedPayments()

    fun getHasNoLastStatementBalance(): Boolean = (lastStatementBalance == null)

    fun getHasSuggestedPayments(): Boolean = suggestedPayments.isNotEmpty()

    /**
     * getAprAsBigDecimal goes through toString, so the BigDecimal takes the Double's short decimal
     * text rather than its exact binary value.
     */
    fun getApr(): Double = accountSummary.apr.parsePercentage()

    fun getAprAsBigDecimal(): BigDecimal = BigDecimal(getApr().toString())

    /**
     * Starts from day 1 of the expiry month and moves to that month's last day, so month 2 of a
     * non-leap year gives the 28th. toInt throws on non-numeric text, and LocalDate.of throws for
     * a month outside 1 to 12.
     */
    fun getCardExpiryDate(): LocalDate = LocalDate.of(
        accountSummary.cardExpiryYear.toInt(),
        accountSummary.cardExpiryMonth.toInt(),
        1
    ).with(TemporalAdjusters.lastDayOfMonth())

    fun getHasSuggestedPaymentsSummary(): Boolean = suggestedPaymentsSummary != null
    fun isCustomerDelinquent(): Boolean {
        return accountSummary.isCustomerDelinquent
    }

    /**
     * Returns false when there is no due date or the raw response amount due is not above 0.
     * Otherwise the payment is overdue only when daysUntil from todaysDate to the due date is
     * negative.
     */
    fun isPaymentOverdue(): Boolean {
        val threshold = accountSummary.paymentDueDate ?: return false
        if (accountSummary.currentPaymentDue > 0) // means there's actually something to pay!
            return daysUntil(todaysDate, threshold) < 0
        else
            return false
    }

    fun getHasDirectDebitAmount(): Boolean = (directDebitAmount != null)
}
