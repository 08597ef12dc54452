/*
 * Response body that pairs a status string with a list of CardsLostStolen entries.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardsLostStolenResponse(
    val status: String,
    override val data: List<CardsLostStolen>
) : InitialResponse
