/*
 * Holds passcode digits, an index key, device id and brand for Moshi JSON, with default values for
 * client id and secret.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasscodeInput(
    val passcodeDetails: List<PasscodeDigit>,
    val passcodeIndexesKey: String,
    val deviceId: String,
    val brand: String,
    val clientId: String = "YOUR_CLIENT_ID",
    val clientSecret: String = "YOUR_CLIENT_SECRET"
)
