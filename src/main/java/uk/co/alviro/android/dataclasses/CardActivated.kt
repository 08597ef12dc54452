/*
 * Holds the activated-card count carried in a CardActivationResponse's data field.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardActivated(
    val cardsActivated: Int
)
