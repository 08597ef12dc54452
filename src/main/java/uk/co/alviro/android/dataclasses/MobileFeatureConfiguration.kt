/*
 * Holds the feature toggles parsed from the mobile feature configuration.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileFeatureConfiguration(
    val featureToggleList: List<FeatureToggle>
)
