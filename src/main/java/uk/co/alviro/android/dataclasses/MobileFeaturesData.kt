/*
 * Carries an optional payload version and an optional feature configuration together.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileFeaturesData(
    val payloadVersion: String?,
    val configuration: MobileFeatureConfiguration?
)
