package uk.co.alviro.creditcard.usecase

import account.StatementSummary
import uk.co.alviro.creditcard.core.repo.StatementRepository

/** Fetches the statement summary for the given statement id from StatementRepository. */
class GetStatementDetailsUseCase(private val repository: StatementRepository) {
    /**
     * Repository exceptions reach the caller; there is no fallback summary.
     */
    suspend fun lookup(statementId: String): StatementSummary = repository.fetchStatement(statementId)
}
