/*
 * Request body carrying device information and a description, both required strings.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcquisitionDeviceRequest(
    val deviceInfo: String,
    val description: String
)
