/*
 * Pairs a status string with CardFreezeUnfreezeData as the InitialResponse data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardFreezeUnfreezeResponse (
	val status: String,
	override val data: CardFreezeUnfreezeData
) : InitialResponse
