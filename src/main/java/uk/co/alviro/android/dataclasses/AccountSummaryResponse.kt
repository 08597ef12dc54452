/*
 * Holds an account summary decoded from JSON by a Moshi-generated adapter, and turns its list of
 * suggested payments into one typed SuggestedPayments case. Constructor defaults apply when the
 * JSON omits a field. getSuggestedPayments runs five checks. Each check needs the list's types to
 * be one exact sequence, and some also test the balance or the customer flags. The first check
 * that passes selects the case and the amounts copied into it.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.SuggestedPaymentType.*

@JsonClass(generateAdapter = true)
data class AccountSummaryResponse(
    var cardNumber: String,
    var customerNumber: String?,
    var accountNumber: String?,
    var customerEmbossedName: String,
    var customerSignatureName: String,
    var cardExpiryMonth: String,
    var cardExpiryYear: String,
    var creditLimit: Float,
    var availableToSpend: Float,
    var todaysDate: String,
    var paymentDueDate: String?,
    var balanceAmount: Float,
    var currentNonBnplBalance: Int?,
    var currentPaymentDue: Int = 0,
    var boostPayment: Int = 0,
    var recommendedExtraPayment: Float = 0f,
    var interestOnBalanceAmount: Float?,
    var balanceRepaymentForDirectDebit: Float?,
    var directDebitAmount: Float?,
    var projectedInterest: Float?,
    var arrearsAmount: Float?,
    var lastStatementBalance: Float?,
    var apr: String,
    var simpleAnnualRate: Float?,
    var creditLimitIncreaseAmount: Float?,
    var currentCycleBillWasPaid: Boolean,
    var isCustomerOverdue: Boolean = false,
    var isCustomerDelinquent: Boolean = false,
    val isCustomerOnPaymentPlan: Boolean = false,
    var currentCycleSpend: Float? = 0f,
    var shouldShowSpendingCapUpsell: Boolean? = false,
    var typeOfSpendCap: String,
    var spendCapAmount: Float,
    var spendCapReached: Boolean?,
    var spendCapExceededAmount: Float?,
    var cardFreezeFlag: Boolean,
    var cardFreezeReason: String?,
    var suggestedPayments: List<SuggestedPayment> = listOf(),
    val currentRepayments: Int = 0
) {
    // Picks the set of suggested payments that matches the account's state, or null if none does.
    fun getSuggestedPayments(): SuggestedPayments? {
        // Uses first, which throws if no entry has the type. Each branch below asks only for types
        // that its check has already found in the list.
        fun getAmount(type: SuggestedPaymentType) =
            suggestedPayments.first { it.type == type }.amount

        // All five checks run before the when. Each needs a different exact type sequence, so at
        // most one can pass and the branch order does not change the result.
        val isOverlimitAndPastDue = isOverlimitAndPastDue(suggestedPayments, this)
        val isPastDue = isPastDue(suggestedPayments, this)
        val isArrearsAndOverlimit = isArrearsAndOverlimit(suggestedPayments, this)
        val isArrears = isArrears(suggestedPayments, this)
        val isPaymentPlan = isPaymentPlan(suggestedPayments, this)

        // If the list matches no sequence, or it matches but the flags or balance fail, the result
        // is null. For example, the five overlimit and past-due types with balance 900 and limit
        // 1000 give null.
        return when {
            // Example: types OVERLIMIT_ONLY, PASTDUE_ONLY, PASTDUE_AND_OVERLIMIT, CLEAR,
            // FULL_BALANCE, with balance 1200 and limit 1000, pick this case.
            isOverlimitAndPastDue ->
                SuggestedPayments.OverlimitAndPastDue(
                    getAmount(OVERLIMIT_ONLY),
                    getAmount(PASTDUE_ONLY),
                    getAmount(PASTDUE_AND_OVERLIMIT),
                    getAmount(CLEAR),
                    getAmount(FULL_BALANCE)
                )
            // Requires exactly PASTDUE_ONLY then FULL_BALANCE, with the customer overdue but not
            // delinquent.
            !isOverlimitAndPastDue && isPastDue ->
                SuggestedPayments.PastDue(
                    getAmount(PASTDUE_ONLY),
                    getAmount(FULL_BALANCE)
                )
            // Over the limit and delinquent, with the five arrears-and-overlimit types in this
            // order.
            isArrearsAndOverlimit ->
                SuggestedPayments.OverlimitAndArrears(
                    getAmount(OVERLIMIT_ONLY),
                    getAmount(ARREARS_ONLY),
                    getAmount(ARREARS_AND_OVERLIMIT),
                    getAmount(CLEAR),
                    getAmount(FULL_BALANCE)
                )
            // Delinquent, with exactly ARREARS_ONLY, CLEAR, FULL_BALANCE.
            isArrears ->
                SuggestedPayments.Arrears(
                    getAmount(ARREARS_ONLY),
                    getAmount(CLEAR),
                    getAmount(FULL_BALANCE)
                )
            // Reached only on a payment plan with exactly CLEAR then FULL_BALANCE.
            isPaymentPlan ->
                SuggestedPayments.PaymentPlan(
                    getAmount(CLEAR),
                    getAmount(FULL_BALANCE)
                )
            else -> null
        }
    }

    private fun getAmount(type: SuggestedPaymentType) =
        suggestedPayments.first { it.type == type }.amount

    // Needs the delinquent flag but does not look at the balance.
    private fun isArrears(
        paymentsRequired: List<SuggestedPayment>,
        accountSummary: AccountSummaryResponse
    ): Boolean =
        suggestedPaymentsAre(paymentsRequired, ARREARS_ONLY, CLEAR, FULL_BALANCE) &&
            accountSummary.isCustomerDelinquent

    // Over the limit means strictly greater, so a balance of 1000 on a limit of 1000 fails this
    // check.
    private fun isArrearsAndOverlimit(
        paymentsRequired: List<SuggestedPayment>,
        accountSummary: AccountSummaryResponse
    ): Boolean =
        suggestedPaymentsAre(
            paymentsRequired,
            OVERLIMIT_ONLY,
            ARREARS_ONLY,
            ARREARS_AND_OVERLIMIT,
            CLEAR,
            FULL_BALANCE
        ) &&
            accountSummary.creditLimit < accountSummary.balanceAmount &&
            accountSummary.isCustomerDelinquent

    // Unlike the past-due check, this one does not read the overdue or delinquent flags. Only the
    // type sequence and the strict balance-over-limit test decide it.
    private fun isOverlimitAndPastDue(
        paymentsRequired: List<SuggestedPayment>,
        accountSummary: AccountSummaryResponse
    ): Boolean =
        suggestedPaymentsAre(
            paymentsRequired,
            OVERLIMIT_ONLY,
            PASTDUE_ONLY,
            PASTDUE_AND_OVERLIMIT,
            CLEAR, FULL_BALANCE
        ) &&
            accountSummary.creditLimit < accountSummary.balanceAmount

    // The type order matters: FULL_BALANCE followed by PASTDUE_ONLY does not match.
    private fun isPastDue(
        paymentsRequired: List<SuggestedPayment>,
        accountSummary: AccountSummaryResponse
    ): Boolean =
        suggestedPaymentsAre(paymentsRequired, PASTDUE_ONLY, FULL_BALANCE) &&
            accountSummary.isCustomerOverdue &&
            !accountSummary.isCustomerDelinquent

    // Depends only on the type sequence and isCustomerOnPaymentPlan, not on the balance or the
    // overdue flags.
    private fun isPaymentPlan(
        paymentsRequired: List<SuggestedPayment>,
        accountSummary: AccountSummaryResponse
    ): Boolean =
        suggestedPaymentsAre(paymentsRequired, CLEAR, FULL_BALANCE) &&
            accountSummary.isCustomerOnPaymentPlan

    // True when the payment types are exactly the given ones, in the same order.
    private fun suggestedPaymentsAre(
        paymentsRequired: List<SuggestedPayment>,
        vararg paymentType: SuggestedPaymentType
    ): Boolean =
        paymentsRequired.map { it.type } == paymentType.toList()
}
