/*
 * Holds one required statement identifier string.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PDFStatement(
        val statementId: String
)
