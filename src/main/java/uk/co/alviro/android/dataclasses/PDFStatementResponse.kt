/*
 * Holds a status string and the data string that overrides InitialResponse's data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PDFStatementResponse(
        val status: String,
        override val data: String
) : InitialResponse
