/*
 * Immutable value pairing a request event type with four Boolean flags: push, email, sms, inbox.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingPreferenceRequestEvent(
    val type: MarketingPreferenceRequestEventType,
    val push: Boolean,
    val email: Boolean,
    val sms: Boolean,
    val inbox: Boolean
)
