/*
 * Returns the account summary cached by AccountRepository; when nothing is cached it throws a
 * plain Exception instead of returning null.
 */
package uk.co.alviro.creditcard.shared_usecases

import account.AccountFullDetailsSummary
import uk.co.alviro.creditcard.core.repo.AccountRepository

class GetCacheAccountFullDetailsUseCase(
	private val accountRepository: AccountRepository
) {
	suspend fun execute(unit: Unit): AccountFullDetailsSummary {
		return accountRepository.getCachedAccountFullDetails() ?: throw Exception()
	}
}
