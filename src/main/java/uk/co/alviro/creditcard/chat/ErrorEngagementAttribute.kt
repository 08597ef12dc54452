/*
 * JSON shape for a chat error engagement attribute whose type defaults to "error". formatForLog
 * serializes it through the shared JsonSerializer and wraps the text in square brackets.
 */
package uk.co.alviro.creditcard.chat

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.JsonSerializer

@JsonClass(generateAdapter = true)
data class ErrorEngagementAttribute(
    val type: String = "error",
    val error: ErrorDescription
) {
    @JsonClass(generateAdapter = true)
    data class ErrorDescription(
        val contextId: String,
        val message: String
    )

    fun formatForLog(): String {
        return "[${JsonSerializer.instance.toJson(this)}]"
    }
}
