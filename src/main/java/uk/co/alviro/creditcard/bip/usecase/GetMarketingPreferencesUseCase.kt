package uk.co.alviro.creditcard.bip.usecase

import account.NotificationPreferences
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.repo.AccountRepository

class GetMarketingPreferencesUseCase(
    private val repository: AccountRepository
) {
    suspend fun execute(param: Unit): NotificationPreferences {
        // Falls back to the customer number from getAccountDetails's summary, and throws Unknown if both
        // are null.
        val customerNumber = repository.fetchAccountDetails()?.customerNumber ?: let {
            val accountSummary = repository.getAccountDetails(forceUpdate = false)
            accountSummary.getDetails().customer.customerNumber
        } ?: throw Unknown("Null customer number returned from account details")
        return repository.getMarketingPreferences(customerNumber)
    }
}
