package transactions

import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.repo.StatementRepository

/** The statement periods (statement and occurrence ids with their dates). */
class GetTransactionsDatesUseCase(private val repository: StatementRepository) {
    suspend operator fun invoke(param: Unit): List<StatementDateInfo> = repository.fetchStatementDates()
}
