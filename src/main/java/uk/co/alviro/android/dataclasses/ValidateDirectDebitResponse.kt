/*
 * Validation reply holding a status string and a Boolean result.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateDirectDebitResponse(
    val status: String,
    override val data: Boolean
) : InitialResponse
