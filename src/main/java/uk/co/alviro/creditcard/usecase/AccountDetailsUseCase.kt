package uk.co.alviro.creditcard.usecase

import uk.co.alviro.creditcard.core.repo.AccountRepository

class AccountDetailsUseCase(private val accountRepository: AccountRepository) {

    /**
     * Passes forceRefresh straight through and returns whatever getAccountFullDetails returns.
     */
    suspend fun fetchAccountDetails(forceRefresh : Boolean)
       = accountRepository.getAccountFullDetails(forceRefresh)
}
