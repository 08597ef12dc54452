/*
 * Wraps an AcquisitionDeviceRequest under the single JSON key device.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoardingRequest(
    val device: AcquisitionDeviceRequest
)
