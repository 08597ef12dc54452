/*
 * Reply to marking a message as read: a status and a boolean result.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkMessageAsReadResponse(
        val status: String,
    override val data: Boolean) : InitialResponse
