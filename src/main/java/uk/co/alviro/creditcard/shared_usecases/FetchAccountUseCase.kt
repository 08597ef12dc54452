package uk.co.alviro.creditcard.shared_usecases

import account.AccountSummary
import uk.co.alviro.creditcard.core.repo.AccountRepository

class FetchAccountUseCase(
        private val accountRepository: AccountRepository,
) {

    /**
     * Fetches the account details and returns the account summary the repository gives back.
     */
    suspend operator fun invoke(forceUpdate: Boolean): AccountSummary =
            accountRepository.getAccountDetails(forceUpdate)
}
