/*
 * Returns the account repository's isInPD36 answer as a Boolean.
 */
package uk.co.alviro.creditcard.usecase

import uk.co.alviro.creditcard.core.repo.AccountRepository

class IsBiometricEnabledUseCase(private val accountRepository: AccountRepository) {
    fun execute(param: Unit): Boolean {
        return try{
            accountRepository.isInPD36()
        } catch (e: Exception) {
            // If the check throws an Exception, the result is false rather than an error.
            false
        }
    }
}
