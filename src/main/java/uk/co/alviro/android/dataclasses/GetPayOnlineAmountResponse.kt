/*
 * Pairs a status string with GetPayOnlineAmountData, which overrides InitialResponse's data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPayOnlineAmountResponse(
    val status: String, override
    val data: GetPayOnlineAmountData
) : InitialResponse
