/*
 * Wraps one required string; @JsonClass requests a generated Moshi adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForwardPaymentRequest(
    val value: String
)
