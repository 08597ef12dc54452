/*
 * Wraps PasscodeDigitsData with a status string and exposes the data through InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasscodeDigitsResponse(
    val status: String,
    override val data: PasscodeDigitsData
) : InitialResponse
