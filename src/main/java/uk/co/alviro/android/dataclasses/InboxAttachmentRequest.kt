/*
 * Pairs a document id with a doctype, both required strings, which
 * InboxAttachmentRequestJsonAdapter reads and writes as JSON.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxAttachmentRequest(
    val documentId: String,
    val doctype: String
)
