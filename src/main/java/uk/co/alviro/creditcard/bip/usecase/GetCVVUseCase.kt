/*
 * Suspending use case that gets CvvDetails from the account repository on each call.
 */
package uk.co.alviro.creditcard.bip.usecase

import account.CvvDetails
import uk.co.alviro.creditcard.core.repo.AccountRepository

class GetCVVUseCase(
    private val accountRepository: AccountRepository,
) {

    suspend fun fetchCVV(forceRefresh: Boolean): CvvDetails {
        // Returns the repository's getCvv result unchanged.
        return accountRepository.getCvv()
    }
}
