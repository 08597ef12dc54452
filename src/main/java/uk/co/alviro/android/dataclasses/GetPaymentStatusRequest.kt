/*
 * Carries the single required paymentId string for a status lookup.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPaymentStatusRequest(
    val paymentId: String
)
