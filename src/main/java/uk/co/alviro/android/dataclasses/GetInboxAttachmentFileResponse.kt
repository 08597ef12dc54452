/*
 * Holds a status and an attachment payload read from JSON via Moshi; the nested type pairs doctype
 * with byteContent.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetInboxAttachmentFileResponse(
    val status: String,
    override val data: GetInboxAttachmentFileData
) : InitialResponse {

    @JsonClass(generateAdapter = true)
    data class GetInboxAttachmentFileData(
        val doctype: String,
        val byteContent: String
    )
}
