/*
 * Request body carrying the card number to activate, as one JSON field.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardActivationRequest(
    val cardNumber: String
)
