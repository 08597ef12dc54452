/*
 * Carries the same four token fields as both login responses.
 */
package uk.co.alviro.creditcard.login.api

data class RefreshTokenResponse(
    val accessToken: String,
    val expiresIn: Int,
    val tokenType: String,
    val refreshToken: String
)
