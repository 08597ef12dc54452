/*
 * Pairs a status string with the saved-cards data that InitialResponse exposes.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentCardsResponse(
    val status: String,
    override val data: PaymentCardsResponseData
) : InitialResponse
