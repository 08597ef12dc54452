package uk.co.alviro.creditcard.usecase

import account.StatementSummary
import uk.co.alviro.creditcard.core.repo.StatementRepository

/** Fetches the statement summary for the given key from StatementRepository. */
class LookupByKeyUseCase(private val repository: StatementRepository) {
    /**
     * Repository exceptions reach the caller; there is no fallback summary.
     */
    suspend fun lookup(key: String): StatementSummary = repository.fetchStatement(key)
}
