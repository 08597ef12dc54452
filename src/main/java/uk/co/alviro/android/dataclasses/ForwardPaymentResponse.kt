/*
 * Pairs a status string with a Boolean that implements InitialResponse's data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForwardPaymentResponse(
    val status: String,
    override val data: Boolean,
) : InitialResponse
