/*
 * Holds a customer number and the preference events to send for it.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationPreferencesUpdateRequest(
    val customerNumber: String,
    val events: List<MarketingPreferenceRequestEvent>
)
