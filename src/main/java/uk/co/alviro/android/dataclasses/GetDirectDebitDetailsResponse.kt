/*
 * Pairs a status string with DirectDebitData, whose data property implements the one required by
 * InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetDirectDebitDetailsResponse(
    val status: String,
    override val data: DirectDebitData
): uk.co.alviro.android.dataclasses.InitialResponse
