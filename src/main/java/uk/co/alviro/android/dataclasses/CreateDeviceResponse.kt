/*
 * Pairs a required status string with device data, which it exposes through InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateDeviceResponse(
    val status: String,
    override val data: CreateDeviceData
) : InitialResponse
