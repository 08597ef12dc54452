/*
 * Holds one required flag telling whether a biometric check succeeded.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiometricData(val isSuccessful: Boolean)
