/*
 * Immutable value with three required strings, nested as the data of CreatePaymentResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePaymentData(
        val status: String,
        val responseUrl: String,
        val paymentId: String
)
