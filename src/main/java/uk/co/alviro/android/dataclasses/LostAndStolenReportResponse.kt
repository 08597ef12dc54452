/*
 * Report reply pairing a status string with LostAndStolenReportReply as InitialResponse's data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LostAndStolenReportResponse(
    val status: String,
    override val data: LostAndStolenReportReply
) : InitialResponse
