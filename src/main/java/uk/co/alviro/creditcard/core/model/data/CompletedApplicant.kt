/*
 * Pairs an applicant token with completed applicant data and exposes four of its contact fields as
 * computed properties that are read again on each access.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.CompletedApplicantData

@JsonClass(generateAdapter = true)
data class CompletedApplicant(
    val applicantToken: String,
    val applicant: CompletedApplicantData
) {
    val email
        get() = applicant.email

    val firstName
        get() = applicant.firstName

    val mobile
        get() = applicant.mobile

    val lastName
        get() = applicant.lastName
}
