/*
 * Wraps a statement overview and passes its four balances and its PDF flag straight through. The
 * class keeps no copies, so each property is one delegated read.
 */
package account

import uk.co.alviro.android.dataclasses.StatementOverview

/** A statement's totals, read from its overview on every call. */
class StatementSummary(private val overview: StatementOverview) {
    val previousStatementBalance: Double get() = overview.previousStatementBalance
    val newTransactionsAndCharges: Double get() = overview.newTransactionsAndCharges
    val paymentsAndCredits: Double get() = overview.paymentsAndCredits
    val statementBalance: Double get() = overview.statementBalance
    val hasPdfStatement: Boolean get() = overview.hasPdfStatement
}
