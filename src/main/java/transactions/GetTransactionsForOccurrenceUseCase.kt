package transactions

import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.repo.StatementRepository

/** The transactions of one statement period, by its occurrence id. */
class GetTransactionsForOccurrenceUseCase(private val repository: StatementRepository) {
    suspend operator fun invoke(occurrenceId: String): List<StatementTransaction> =
        repository.fetchStatementTransactions(occurrenceId)
}
