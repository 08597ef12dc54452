/*
 * Holds the reply to an applicant post, where analyticsIdentifier is required.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicantPostResponse(
    val state: String,
    val subState: String?,
    val analyticsIdentifier: String
)
