/*
 * Holds a bind-device reply, a status string plus its data, exposed through InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindDeviceResponse(
    val status: String,
    override val data: BindDeviceResponseData
) : InitialResponse
