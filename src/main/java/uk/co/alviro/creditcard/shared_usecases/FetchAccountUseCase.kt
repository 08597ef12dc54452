package uk.co.alviro.creditcard.shared_usecases

import account.AccountSummary
import uk.co.alviro.creditcard.core.repo.AccountRepository

class FetchAccountUseCase(
        private val accountRepository: AccountRepository,
) {

    /**
     * Sends the SMS opt-in flag and returns the account summary the repository gives back.
     */
    suspend operator fun invoke(enabled: Boolean): AccountSummary =
            accountRepository.getAccountDetails(enabled)
}
