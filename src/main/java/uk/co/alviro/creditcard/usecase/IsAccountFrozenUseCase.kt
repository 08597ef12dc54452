/*
 * Asks the account repository whether the account is in collections.
 */
package uk.co.alviro.creditcard.usecase

import uk.co.alviro.creditcard.core.repo.AccountRepository

class IsAccountFrozenUseCase(private val accountRepository: AccountRepository) {
    fun execute(param: Unit): Boolean {
        return try{
            accountRepository.isInCollections()
        } catch (e: Exception) {
            // A thrown Exception is answered as false.
            false
        }
    }
}
