package app.account2

import account.PendingAuthorisationTransaction
import uk.co.alviro.creditcard.core.repo.AccountRepository

/**
 * Returns the pending authorisation transaction the repository fetches, or null.
 */
class GetPendingAuthorisationTransactionsUseCase(private val repository: AccountRepository) {

    // Takes no real input; the Unit parameter is ignored.
    suspend operator fun invoke(params: Unit): PendingAuthorisationTransaction? = repository.getPendingAuthorisationTransactions()
}
