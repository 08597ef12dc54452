/*
 * Payload for one row: a transaction, group totals, or both, each of them nullable.
 */
package uk.co.alviro.creditcard.ui.main.transactions

import uk.co.alviro.creditcard.core.model.data.StatementTransaction

data class TransactionsItems(
    val transactionsData: StatementTransaction?,
    val transactionGroupData: TransactionGroupData?,
)
