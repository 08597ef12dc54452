/*
 * Pairs a status string with the credit summary payload and exposes the payload as the data member
 * declared by InitialResponse.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonClass

import uk.co.alviro.android.dataclasses.InitialResponse

@JsonClass(generateAdapter = true)
data class AlveRioCreditSummaryWrapper(
    val status: String,
    override val data: AlveRioCreditSummaryResponse
) : InitialResponse
