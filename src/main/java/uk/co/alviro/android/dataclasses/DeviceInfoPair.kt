/*
 * Plain key–value string pair whose JSON adapter Moshi generates.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceInfoPair(
    val key: String,
    val value: String
)
