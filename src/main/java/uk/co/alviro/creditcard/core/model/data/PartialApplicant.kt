/*
 * Applicant payload whose token may be absent and defaults to null, while applicant data is
 * required.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.PartialApplicantData

@JsonClass(generateAdapter = true)
data class PartialApplicant (
    var applicantToken: String? = null,
    var applicant: PartialApplicantData
)
