package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Response from create payment request.
 */
@JsonClass(generateAdapter = true)
data class CreatePaymentResponse (
    val status: String,
    override val data: CreatePaymentData
) : InitialResponse
