/*
 * Response with a status string and biometric data fulfilling InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiometricResponse(
    val status: String,
    override val data: BiometricData
) : InitialResponse
