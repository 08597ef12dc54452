/*
 * Holds the parsed login reply: required state, applicant and eligibility, with optional subState
 * and analyticsIdentifier.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicantLoginResponse(
    val state: String,
    val subState: String?,
    val applicant: CompletedApplicantData,
    val eligibility: RetrievedEligibilityResponse,
    val analyticsIdentifier: String?
)
