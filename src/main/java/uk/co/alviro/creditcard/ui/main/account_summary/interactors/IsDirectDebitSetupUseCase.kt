package uk.co.alviro.creditcard.ui.main.account_summary.interactors

import uk.co.alviro.creditcard.usecase.AccountDetailsUseCase

/**
 * Checks if a direct debit has been already in place for this account
 */
class IsDirectDebitSetupUseCase(private val accountFullDetailsUseCase: AccountDetailsUseCase) {

    /**
     * Passes forceRefresh = true so the result reflects freshly fetched account details each time
     * it runs.
     */
    suspend fun execute(params: Unit): Boolean = accountFullDetailsUseCase.fetchAccountDetails(forceRefresh = true).isDirectDebitActive()
}
