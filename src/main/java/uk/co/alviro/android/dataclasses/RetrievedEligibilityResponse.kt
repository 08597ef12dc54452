/*
 * Eligibility result with rate, limit, optional reference and age flag, mapped from JSON.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RetrievedEligibilityResponse(
    val apr: Float,
    val creditLimit: Float,
    val applicationRef: String?,
    val isApplicantOver75: Boolean
)
