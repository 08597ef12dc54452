/*
 * Holds the device and account details sent to ask for a login by email, with two client values
 * that fall back to defaults when not given.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailForLoginRequest(
    val username: String,
    val hardwareId: String,
    val osVariant: String,
    val osVersion: String,
    val deviceModel: String,
    val display: String,
    val clientId: String = "YOUR_CLIENT_ID",
    val clientSecret: String = "YOUR_CLIENT_SECRET"
)
