/*
 * Carries an access token, its lifetime, its type and a refresh token.
 */
package uk.co.alviro.creditcard.login.api

data class LoginFirstStepResponse(
    val accessToken: String,
    val expiresIn: Int,
    val tokenType: String,
    val refreshToken: String
)
