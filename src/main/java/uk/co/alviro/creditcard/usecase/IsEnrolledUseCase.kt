/*
 * Asks the account repository whether payment match is active.
 */
package uk.co.alviro.creditcard.usecase

import uk.co.alviro.creditcard.core.repo.AccountRepository

class IsEnrolledUseCase(private val accountRepository: AccountRepository) {
    fun execute(param: Unit): Boolean {
        return try{
            accountRepository.isPaymentMatchActive()
        } catch (e: Exception) {
            // A lookup that throws an Exception returns false.
            false
        }
    }
}
