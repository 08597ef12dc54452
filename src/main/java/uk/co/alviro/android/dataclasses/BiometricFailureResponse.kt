/*
 * Pairs a status string with biometric-failure data, fulfilling InitialResponse's data property.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiometricFailureResponse(
    val status: String,
    override val data: BiometricFailureResponseData
) : InitialResponse
