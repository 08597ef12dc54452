/*
 * Carries the device and app details sent when a device is registered, with the brand as plain
 * text.
 */
package uk.co.alviro.creditcard.login.api

data class CreateDeviceRequest(
    val deviceId: String,
    val hardwareId: String,
    val osVariant: String,
    val osVersion: String,
    val appBuildVersion: String,
    val appReleaseVersion: String,
    val deviceModel: String,
    val display: String,
    val brand: String
)
