/*
 * Holds an eligibility enquiry result, in which only subState may be null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EligibilityEnquiryResponse(
    val state: String,
    val subState: String?,
    val applicationRef: String,
    val isApplicantOver75: Boolean
)
