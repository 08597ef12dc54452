/*
 * Suspends to read account details from the account repository and passes back its result, which
 * may be null.
 */
package uk.co.alviro.creditcard.shared_usecases

import account.CacheAccountDetails
import uk.co.alviro.creditcard.core.repo.AccountRepository

class GetAccountDetailsUseCase(
    private val accountRepository: AccountRepository
) {

    suspend operator fun invoke(param: Unit): CacheAccountDetails? = accountRepository.fetchAccountDetails()
}
