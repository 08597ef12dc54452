/*
 * Holds one applicant's complete details as a single Moshi-serializable record, nesting marketing
 * consent and address history, with the platform defaulting to "mobile".
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Generated adapter: JSON may omit applicationPlatform or sourceCode, but missing non-null fields
 * without defaults fail parsing.
 */
@JsonClass(generateAdapter = true)
data class CompletedApplicantData(
    var applicationPlatform: String = "mobile",
    var sourceCode: String? = null,
    var title: String?,
    var firstName: String,
    var lastName: String,
    var dateOfBirth: String,
    var maritalStatus: String,
    var consent: MarketingConsent,
    var email: String,
    var mobile: String,
    var addresses: List<AddressWithHistory>,
    var residentialStatus: String,
    var employmentStatus: String,
    var income: Int,
    var partnersIncome: Int?,
    var financialDependents: String?,
    var financialSituation: String?
)
