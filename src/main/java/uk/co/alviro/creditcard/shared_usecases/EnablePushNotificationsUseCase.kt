package uk.co.alviro.creditcard.shared_usecases

import app.account.PushMessageHandler
import uk.co.alviro.creditcard.core.repo.AccountRepository

class EnablePushNotificationsUseCase(
	private val accountRepository: AccountRepository,
	private val marketingPushNotifications: PushMessageHandler
) {
	suspend fun execute(forceUpdate: Boolean) {
		val account = accountRepository.getAccountDetails(forceUpdate)
		// The token is saved only when the returned account has a customer number.
		account.getCustomerNumber2().ifEmpty { null }?.let { marketingPushNotifications.saveToken(it) }
	}
}
