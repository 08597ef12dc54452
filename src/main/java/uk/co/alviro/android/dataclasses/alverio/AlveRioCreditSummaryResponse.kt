/*
 * Holds a decoded credit summary: required score, report date and reason codes, plus an optional
 * previous score.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlveRioCreditSummaryResponse(
    val creditScore: Int,
    val lastCreditScore: Int?,
    val reportDate: String,
    val scoreReasonCodes: List<AlveRioScoreReasonCodes>
)
