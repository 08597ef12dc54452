/*
 * Describes a device to bind as key/value pairs plus client credentials, which take defaults when
 * omitted.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindDeviceInfo(
    val description: String,
    val deviceInfo: List<BindDevicePair>,
    val clientId: String = "YOUR_CLIENT_ID",
    val clientSecret: String = "YOUR_CLIENT_SECRET"
)
