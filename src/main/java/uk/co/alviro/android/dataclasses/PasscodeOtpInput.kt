/*
 * Carries passcode digits, an index key, session data, an OTP, device info pairs and a description
 * for Moshi JSON; client id and secret have defaults.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasscodeOtpInput(
    val passcodeDetails: List<PasscodeDigit>,
    val passcodeIndexesKey: String,
    val sessionData: String,
    val otp: String,
    val deviceInfo: List<DeviceInfoPair>,
    val description: String,
    val clientId: String = "YOUR_CLIENT_ID",
    val clientSecret: String = "YOUR_CLIENT_SECRET"
)
