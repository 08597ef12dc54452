/*
 * Carries the bound device's unique id and expiry date, both required, and a bound token that may
 * be null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindDeviceResponseData(
    @Json(name = "uniqueId") val uniqueId: String,
    @Json(name = "expiryDate") val expiryDate: String,
    @Json(name = "boundToken") val boundToken: String?,
)
