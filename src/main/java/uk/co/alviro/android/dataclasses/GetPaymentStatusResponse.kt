/*
 * Pairs a status string with GetPaymentStatusData, which overrides InitialResponse's data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPaymentStatusResponse(
    val status: String, override
    val data: GetPaymentStatusData
) : InitialResponse
