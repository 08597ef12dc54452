/*
 * Response pairing a status string with a Boolean data that overrides InitialResponse's data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateStatementsDeliveryResponse(
    val status: String,
    override val data: Boolean
) : InitialResponse
