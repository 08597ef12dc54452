/*
 * Describes one card, with the JSON key id mapped to cardId; unlike CardNumbersData, every other
 * property is nullable and lastFourCardNumbers is a String.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardsLostStolen (
        @Json(name = "id") val cardId: String,
        val lastFourCardNumbers: String?,
        val embossedName1: String?,
        val embossedName2: String?,
        val isNew: Boolean?,
        val canBeReported: Boolean?,
        val isPrimary: Boolean?
)
