/*
 * Pairs client credentials with a refresh token, as three strings.
 */
package uk.co.alviro.creditcard.login.api

data class RefreshTokenRequest(
    val clientId: String,
    val clientSecret: String,
    val refreshToken: String
)
