/*
 * Holds a status and a list of InboxMessages items read from JSON.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetInboxMessagesResponse(
    val status: String,
    override val data: List<InboxMessages>
) : InitialResponse
