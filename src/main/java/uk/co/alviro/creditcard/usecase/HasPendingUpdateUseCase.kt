/*
 * Asks the account repository whether a payment freeze is active.
 */
package uk.co.alviro.creditcard.usecase

import uk.co.alviro.creditcard.core.repo.AccountRepository

class HasPendingUpdateUseCase(private val accountRepository: AccountRepository) {

    fun execute(param: Unit): Boolean {
        return try{
            accountRepository.isPaymentFreezeActive()
        } catch (e: Exception) {
            // Any Exception from the repository yields false instead of propagating.
            false
        }
    }
}
