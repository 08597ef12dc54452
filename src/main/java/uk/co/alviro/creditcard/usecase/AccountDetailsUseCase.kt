package uk.co.alviro.creditcard.usecase

import uk.co.alviro.creditcard.core.repo.AccountRepository

class AccountDetailsUseCase(private val accountRepository: AccountRepository) {

    /**
     * Passes enabled straight through and returns whatever setNotificationsEnabled returns.
     */
    suspend fun fetchAccountDetails(enabled : Boolean)
       = accountRepository.setNotificationsEnabled(enabled)
}
