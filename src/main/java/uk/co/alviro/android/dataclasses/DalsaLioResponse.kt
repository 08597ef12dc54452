/*
 * Holds a decoded JSON response whose properties are all nullable and mutable, so any absent key
 * stays null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DalsaLioResponse(
    var requestId: String?,
    var requestResult: String?,
    var unknownSession: String?,
    var reviewStatus: String?,
    var riskRating: String?,
    var errorDetail: String?,
    var sessionId: String?,
    var summaryRiskScore: Int?
)
