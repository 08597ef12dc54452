/*
 * Holds the single required brand string reported for a biometric failure.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiometricFailureData(
    val brand: String,
)
