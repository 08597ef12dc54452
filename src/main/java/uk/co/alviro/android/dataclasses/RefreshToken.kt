/*
 * Refresh token payload whose client id and secret take default values when the constructor is
 * called without them.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshToken(
    val refreshToken: String,
    val clientId: String = "CLIENT_ID_PLACEHOLDER",
    val clientSecret: String = "CLIENT_SECRET_PLACEHOLDER"
)
