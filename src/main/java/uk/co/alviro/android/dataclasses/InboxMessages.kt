/*
 * Models one inbox entry: type, date and read are required, while attachment, title and message
 * may be null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxMessages(
    val type: String,
    val date: String,
    val attachment: InboxAttachment?,
    val read: Boolean,
    val title: String?,
    val message: String?
)
