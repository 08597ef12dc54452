/*
 * Holds one list row: its view type, plus an optional date string and transaction.
 */
package uk.co.alviro.creditcard.ui.orion.account_summary

import uk.co.alviro.creditcard.core.model.data.StatementTransaction

data class TransactionDisplay(
    var viewType: TransactionsRecyclerAdapter.ViewType,
    val dateString: String?,
    val transaction: StatementTransaction?
)
