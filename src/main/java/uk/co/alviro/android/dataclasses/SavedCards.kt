/*
 * Wraps a mutable list of Card values for JSON conversion.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedCards(
    val listOfCards: MutableList<Card>
)
