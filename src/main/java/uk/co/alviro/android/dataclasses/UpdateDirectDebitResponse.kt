/*
 * Response carrying a status string and update data exposed through InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateDirectDebitResponse(
        val status: String,
        override val data: DDUpdateResponseData
) : InitialResponse
