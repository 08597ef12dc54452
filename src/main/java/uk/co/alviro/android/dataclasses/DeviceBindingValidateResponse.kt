/*
 * Result of validating a device binding: a status and a boolean outcome.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceBindingValidateResponse(
    val status: String,
    override val data: Boolean
) : InitialResponse
