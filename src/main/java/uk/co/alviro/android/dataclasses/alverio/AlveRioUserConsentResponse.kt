/*
 * Holds an optional consent flag and a registration date string; either may be null.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlveRioUserConsentResponse(
    val consent: Boolean?,
    val registrationDate: String?
)
