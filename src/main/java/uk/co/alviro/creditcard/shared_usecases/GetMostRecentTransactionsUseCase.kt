/*
 * Turns the repository's transactions into a StatementInfo. Amounts of type 2 entries are summed
 * into the overview, and type 3 entries become payments. Every other entry, including type 2,
 * becomes a transaction, and each list is sorted newest first.
 */
package uk.co.alviro.creditcard.shared_usecases

import account.StatementInfo
import account.StatementSummary
import uk.co.alviro.android.dataclasses.StatementOverview
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.repo.StatementRepository

class GetMostRecentTransactionsUseCase(
	private val repository: StatementRepository
) {
	suspend fun execute(unit: Unit): StatementInfo {
		val statement = repository.fetchTransactions()

		// Only the fourth value is computed: type 2 amounts of 10.0 and 5.5 give 15.5, and with no
		// type 2 entries it is 0.0.
		val statementAmount2 = StatementOverview(0.0, 0.0, 0.0, statement.filter {
			it.type == 2
		}.sumOf { it.amount }, false)
		val summary = StatementSummary(statementAmount2)

		val transactions: MutableList<StatementTransaction> = mutableListOf()
		val payments: MutableList<StatementTransaction> = mutableListOf()
		statement.forEach { transaction ->
			if (transaction.type == 3) {
				payments.add(transaction)
			} else {
				transactions.add(transaction)
			}
		}

		// The arguments are swapped in compareValues, so later dates sort first.
		val transactionsSorted = transactions.sortedWith { one, two ->
			compareValues(two.date, one.date)
		}
		val paymentsSorted = payments.sortedWith { one, two ->
			compareValues(two.date, one.date)
		}
		return (StatementInfo(summary, transactionsSorted, paymentsSorted, true))
	}
}
