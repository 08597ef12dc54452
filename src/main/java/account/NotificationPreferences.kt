package account

import uk.co.alviro.creditcard.core.model.data.Type

/** How the customer wants each kind of alert: push, email, SMS and inbox. */
data class NotificationPreferences(val preferences: Map<Type, MarketingPreference>)
