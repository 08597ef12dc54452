/*
 * Builds the StatementInfo for one statement date from two repository calls made in turn: the
 * summary by statementId, then the transactions by occurrenceId. Transactions are split into two
 * lists, and each list is sorted by date.
 */
package uk.co.alviro.creditcard.usecase

import account.StatementInfo
import app.util.ordering.Ordering
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.repo.StatementRepository

class GetStatementUseCase(private val repository: StatementRepository)  {
    suspend fun execute(info : StatementDateInfo): StatementInfo {
        val summary = repository.fetchStatement(info.statementId)
        val transactionsRaw = repository.fetchStatementTransactions(info.occurrenceId)

        val main = arrayListOf<StatementTransaction>()
        val pending = arrayListOf<StatementTransaction>()

        // Transactions of type 3 are kept apart from the rest
        transactionsRaw.forEach {
            if(it.type== 3 ) pending.add(it)
            else main.add(it)
        }

        // Passing o2 before o1 reverses Ordering.compare's order. Because sortedWith is stable,
        // transactions with equal dates keep the order the repository returned, and an empty fetch
        // gives two empty lists.
        return StatementInfo(
            summary,
            main.sortedWith { o1: StatementTransaction, o2: StatementTransaction ->  Ordering.compare(o2.date,o1.date) }   ,
            pending.sortedWith { o1: StatementTransaction, o2: StatementTransaction ->  Ordering.compare(o2.date,o1.date) }
        )
    }
}
