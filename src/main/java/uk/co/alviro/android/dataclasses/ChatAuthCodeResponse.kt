/*
 * Response that pairs a status string with a ChatAuthCodeData payload.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatAuthCodeResponse(
    val status: String,
    override val data: ChatAuthCodeData
) : InitialResponse
