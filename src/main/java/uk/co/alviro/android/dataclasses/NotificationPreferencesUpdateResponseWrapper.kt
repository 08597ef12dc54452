/*
 * Envelope that pairs a status string with the update response, exposed as data through
 * InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationPreferencesUpdateResponseWrapper(
    val status: String,
    override val data: NotificationPreferencesUpdateResponse
) : InitialResponse
