/*
 * A single string key and string value, used as an entry of BindDeviceInfo.deviceInfo.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindDevicePair(
    val key: String,
    val value: String
)
