package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Pairs a string code with an AcquisitionDeviceRequest describing the device.
 */
@JsonClass(generateAdapter = true)
data class VerifyOTPRequest(
    val code: String,
    val device: AcquisitionDeviceRequest
)
