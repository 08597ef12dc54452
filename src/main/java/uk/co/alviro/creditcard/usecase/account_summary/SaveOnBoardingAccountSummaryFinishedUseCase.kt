package uk.co.alviro.creditcard.usecase.account_summary

import uk.co.alviro.creditcard.repo.StatusRepository

/** Persists whether the account summary on-boarding is finished. */
class SaveOnBoardingAccountSummaryFinishedUseCase(
    private val repo: StatusRepository
) {
    /**
     * Exceptions from updateStatus reach the caller; nothing is caught here.
     */
    suspend fun execute(isFinished: Boolean) {
        repo.updateStatus(isFinished)
    }
}
