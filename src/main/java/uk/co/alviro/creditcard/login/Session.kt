/*
 * Holds a login session's access token, expiry time, token type and refresh token, mapped to JSON
 * fields of the same names.
 */
package uk.co.alviro.creditcard.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
data class Session(
    @Json(name = "accessToken") val accessToken: String,
    @Json(name = "expiresAt") val expiresAt: LocalDateTime,
    @Json(name = "tokenType") val tokenType: String,
    @Json(name = "refreshToken") val refreshToken: String
)
