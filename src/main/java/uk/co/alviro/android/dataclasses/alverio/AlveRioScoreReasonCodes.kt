/*
 * One reason code with its message, plus a flag marking it positive.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlveRioScoreReasonCodes(
    val code: String,
    val positive: Boolean,
    val message: String,
)
