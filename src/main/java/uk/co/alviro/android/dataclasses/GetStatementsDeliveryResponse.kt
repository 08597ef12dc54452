/*
 * Response with a required status string and an untyped data payload.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStatementsDeliveryResponse(
    val status: String,
    override val data: Any
): InitialResponse
