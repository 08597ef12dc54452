/*
 * Wraps the SavedCards value read from a response's data object.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentCardsResponseData(
    val savedCards: SavedCards
)
