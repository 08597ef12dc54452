package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Moshi generates PartialApplicantDataJsonAdapter from this class. Its mask bits and reflective
 * constructor lookup follow this parameter list, so reordering, adding or retyping a property
 * means updating that adapter too. consent has no default, so JSON must always supply it.
 */
@JsonClass(generateAdapter = true)
data class PartialApplicantData (
    /** Required: platform the application is made from, "mobile" by default */
    var applicationPlatform: String = "mobile",
    /** Optional: source code */
    var sourceCode: String? = null,
    /** Optional: person's title */
    var title: String? = null,
    /** Optional: person's first name */
    var firstName: String? = null,
    /** Optional: person's last name */
    var lastName: String? = null,
    /** Optional: person's date of birth */
    var dateOfBirth: String? = null,
    /** Optional: marital status */
    var maritalStatus: String? = null,
    /** Required: marketing consent */
    var consent: MarketingConsent,
    /** Optional: email address */
    var email: String? = null,
    /** Optional: mobile number */
    var mobile: String? = null,
    var addresses: List<AddressWithHistory>? = null,
    /** Optional: residential status */
    var residentialStatus: String? = null,
    /** Optional: employment status */
    var employmentStatus: String? = null,
    /** Optional: person's income */
    var income: Int? = null,
    /** Optional: person's partner's income */
    var partnersIncome: Int? = null,
    /** Optional: financial dependents */
    var financialDependents: String? = null,
    /** Optional: financial situation */
    var financialSituation: String? = null,
    )
