package account

import uk.co.alviro.creditcard.core.model.data.PayOnlineType

/** One amount the customer may pay online, and which kind it is. */
data class PayOnlineAmountOption(val amount: Double, val type: PayOnlineType)

/**
 * The amounts offered for an online payment. An amount the server did not offer reads as 0, and
 * an option is "covered" (offered to pay) when its amount is above 0.
 */
data class PayOnlineSummary(
    val nextPaymentDueDate: String?,
    val payOnlineAmounts: List<PayOnlineAmountOption>,
) {
    private fun amountOf(type: PayOnlineType): Double =
        payOnlineAmounts.firstOrNull { it.type == type }?.amount ?: 0.0

    val statementAmount: Double get() = amountOf(PayOnlineType.STATEMENT)
    val requestedAmount: Double get() = amountOf(PayOnlineType.REQUESTED)
    val boostedAmount: Double get() = amountOf(PayOnlineType.BOOSTED)
    val minimumPayment: Double get() = amountOf(PayOnlineType.CONTRACTUAL)
    val currentBalance: Double get() = amountOf(PayOnlineType.CURRENT_BALANCE)

    val isStatementCovered: Boolean get() = statementAmount > 0
    val isRequestedCovered: Boolean get() = requestedAmount > 0
    val isBoostedAboveRequested: Boolean get() = boostedAmount > requestedAmount
    val hasCurrentBalance: Boolean get() = amountOf(PayOnlineType.CURRENT_BALANCE) > 0

    /** How much more the boosted payment is than the contractual minimum. */
    fun getBoostedCMPDifference(): Double = amountOf(PayOnlineType.DELTA)
}
