/*
 * Bundles a month's statement summary with its posted and pending transactions, plus a private
 * recent-transactions flag that defaults to false.
 */
package account

import uk.co.alviro.creditcard.core.model.data.StatementTransaction

data class StatementInfo(
  val monthOverview: StatementSummary,
  val transactions: List<StatementTransaction>,
  val pending: List<StatementTransaction>,
  private val isRecentTransactions: Boolean = false,
)
