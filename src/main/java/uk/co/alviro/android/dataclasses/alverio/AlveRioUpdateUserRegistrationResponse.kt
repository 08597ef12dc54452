/*
 * Holds a consent flag that may be null, and Moshi generates its JSON adapter.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlveRioUpdateUserRegistrationResponse(
    val consentGiven: Boolean?,
)
