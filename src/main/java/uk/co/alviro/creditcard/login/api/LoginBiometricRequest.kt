/*
 * Request body for biometric login, holding only a device id and a brand.
 */
package uk.co.alviro.creditcard.login.api

data class LoginBiometricRequest(
    private val deviceId: String,
    private val brand: String
)
