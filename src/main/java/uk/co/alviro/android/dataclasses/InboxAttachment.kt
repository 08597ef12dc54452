/*
 * Holds an attachment's id, doctype and fractional filesize, all required.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxAttachment(
    val id: String,
    val filesize: Double,
    val doctype: String
)
