/*
 * Carries a verification ID, serialized as verificationId, and a ucli flag.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationRequest(
    @Json(name = "verificationId") val dalsaLioVerificationID: String,
    val ucli: Boolean
)
