/*
 * JSON-mapped pair of required strings: device id and device brand.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiometricInput(
    val deviceId: String,
    val brand: String
)
