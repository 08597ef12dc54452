/*
 * Immutable value carrying an event type plus four Boolean flags: push, email, sms and inbox.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingPreferenceEvent(
    val type: MarketingPreferenceEventType,
    val push: Boolean,
    val email: Boolean,
    val sms: Boolean,
    val inbox: Boolean
)
