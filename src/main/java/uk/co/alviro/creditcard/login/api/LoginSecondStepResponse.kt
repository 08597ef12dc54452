/*
 * Carries the same four token fields as LoginFirstStepResponse.
 */
package uk.co.alviro.creditcard.login.api

data class LoginSecondStepResponse(
    val accessToken: String,
    val expiresIn: Int,
    val tokenType: String,
    val refreshToken: String
)
