package uk.co.alviro.creditcard.bip.usecase

import account.CvvDetails
import uk.co.alviro.creditcard.core.repo.AccountRepository

class FetchAccountUseCase(
    private val accountRepository: AccountRepository,
) {

    suspend fun fetchAccount(forceRefresh: Boolean): CvvDetails {
        // Returns the repository's fetchStatus result unchanged.
        return accountRepository.fetchStatus()
    }
}
