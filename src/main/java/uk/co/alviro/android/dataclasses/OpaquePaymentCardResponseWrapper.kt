/*
 * Wraps a status string and an OpaquePaymentCard payload, exposing the payload as
 * InitialResponse's data property.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpaquePaymentCardResponseWrapper(
        @Json(name = "status") val status: String,
        @Json(name = "data") override val data: OpaquePaymentCard
) : InitialResponse
