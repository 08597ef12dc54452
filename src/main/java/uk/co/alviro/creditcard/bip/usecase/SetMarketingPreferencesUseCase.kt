package uk.co.alviro.creditcard.bip.usecase

import account.NotificationPreferences
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.repo.AccountRepository

class SetMarketingPreferencesUseCase(private val repository: AccountRepository) {
    suspend fun execute(
        preferences: NotificationPreferences
    ) {
        // Uses the same lookup as reading preferences: a getAccountDetails summary fallback, then
        // Unknown if still null.
        val customerNumber = repository.fetchAccountDetails()?.customerNumber ?: let {
            val accountDetails = repository.getAccountDetails(forceUpdate = false)
            accountDetails.getDetails().customer.customerNumber
        } ?: throw Unknown("Null customer number returned from account details")

        repository.updateMarketingPreferences(customerNumber, preferences)
    }
}
