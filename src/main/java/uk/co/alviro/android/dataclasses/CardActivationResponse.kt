/*
 * Response pairing a status string with the CardActivated payload that InitialResponse exposes as
 * data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardActivationResponse(
    val status: String,
    override val data: CardActivated
) : InitialResponse
