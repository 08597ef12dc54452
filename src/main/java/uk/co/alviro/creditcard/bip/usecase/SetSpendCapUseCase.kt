/*
 * Passes the given spend cap straight to the repository's setSpendingCap, with no checks here.
 */
package uk.co.alviro.creditcard.bip.usecase

import account.SpendCap
import uk.co.alviro.creditcard.core.repo.AccountRepository

class SetSpendCapUseCase(
    private val accountRepository: AccountRepository
) {
    suspend fun execute(spendCap: SpendCap) {
        accountRepository.setSpendingCap(spendCap)
    }
}
