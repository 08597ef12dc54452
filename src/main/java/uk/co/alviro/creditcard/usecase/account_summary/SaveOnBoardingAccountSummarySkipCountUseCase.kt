/*
 * Triggers the status repository's fetchStatus from a coroutine, and nothing is returned to the
 * caller.
 */
package uk.co.alviro.creditcard.usecase.account_summary

import uk.co.alviro.creditcard.repo.StatusRepository

class SaveOnBoardingAccountSummarySkipCountUseCase(
    private val repo: StatusRepository
) {
    suspend fun execute(param: Unit) {
        repo.fetchStatus()
    }
}
