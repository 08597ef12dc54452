/*
 * Response to biometric login, giving only whether it succeeded.
 */
package uk.co.alviro.creditcard.login.api

data class LoginBiometricResponse(
    val isSuccessful: Boolean
)
