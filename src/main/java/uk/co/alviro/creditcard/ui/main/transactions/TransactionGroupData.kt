/*
 * Totals for one dated group of transactions. Every amount except totalAmount may be null.
 */
package uk.co.alviro.creditcard.ui.main.transactions

data class TransactionGroupData(
    val totalAmount: Double,
    val groupDate: String,
    val confirmedTransactions: Double?,
    val pendingTransactions: Double?,
    val isCurrentMonth: Boolean,
    val transactionsFees: Double?,
    val balance: Double?,
    val previousBalance: Double?,
    val paymentCredit: Double?
)
