package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.RetrievedEligibilityResponse

/**
 * Only subState may be absent or null. The other fields are required.
 */
@JsonClass(generateAdapter = true)
data class RetrievedApplicantLogin(
    val state: String,
    val subState: String?,
    val applicant: CompletedApplicant,
    val eligibility: RetrievedEligibilityResponse
)
