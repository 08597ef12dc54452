/*
 * Device and app details as a Moshi-serialised data class, with all eleven fields required and
 * non-null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * appVersionName is the only mutable property.
 */
@JsonClass(generateAdapter = true)
data class DeviceDetails(
    val deviceId: String,
    val hardwareId: String,
    val osVariant: String,
    val osVersion: String,
    @Json(name = "appBuildVersion") var appVersionName: String,
    @Json(name = "appReleaseVersion") val appVersionCode: String,
    val deviceModel: String,
    val display: String,
    val brand: String,
    val screenWidth: Int,
    val screenHeight: Int
)
