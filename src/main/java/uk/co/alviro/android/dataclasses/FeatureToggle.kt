/*
 * Pairs a feature name with whether that feature is enabled.
 */
package uk.co.alviro.android.dataclasses

data class FeatureToggle(
    val name: String,
    val enabled: Boolean
)
