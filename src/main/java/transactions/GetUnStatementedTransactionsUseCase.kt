package transactions

import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.repo.StatementRepository

/** The transactions not yet on a statement (the current period). */
class GetUnStatementedTransactionsUseCase(private val repository: StatementRepository) {
    suspend operator fun invoke(param: Unit): List<StatementTransaction> = repository.fetchTransactions()
}
