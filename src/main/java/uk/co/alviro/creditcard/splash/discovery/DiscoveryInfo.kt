/*
 * Carries device, OS, app version, display and brand details as plain strings.
 */
package uk.co.alviro.creditcard.splash.discovery

data class DiscoveryInfo(
    val hardwareId: String,
    val osVariant: String,
    val osVersion: String,
    val appBuildVersion: String,
    val appReleaseVersion: String,
    val deviceModel: String,
    val display: String,
    val brand: String
)
