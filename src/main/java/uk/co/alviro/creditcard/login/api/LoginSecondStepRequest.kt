/*
 * Bundles client credentials, a list of passcode key-value pairs, the passcode index key, a device
 * id and a brand.
 */
package uk.co.alviro.creditcard.login.api

data class LoginSecondStepRequest(
    val clientId: String,
    val clientSecret: String,
    val passcodeDetails: List<PasscodeDigitApiObject>,
    val passcodeIndexesKey: String,
    val deviceId: String,
    val brand: String
)
