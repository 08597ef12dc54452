/*
 * Holds the service URLs read from a JSON discovery response, one string per operation such as
 * sign-in, token refresh, device creation and account registration, with each PascalCase JSON key
 * mapped to a camelCase property through its Json annotation.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter treats every property as required and non-null, so a missing or null
 * key makes parsing fail with JsonDataException. Keys must match exactly, including those without
 * a Url suffix.
 */
@JsonClass(generateAdapter = true)
data class DiscoveryEndpoints (
    @Json(name = "GetAccountUrl")
    val getAccountUrl: String,

    @Json(name = "ValidateCardAccountForRegistrationUrl")
    val validateCardAccountForRegistrationUrl: String,

    @Json(name = "ValidateCardAccountUrl")
    val validateCardAccountUrl: String,

    @Json(name = "SignInByUsernamePasswordUrl")
    val signInByUsernamePasswordUrl: String,

    @Json(name = "SignInByTokenPasscodeUrl")
    val signInByTokenPasscodeUrl: String,

    @Json(name = "GetPasscodeDigitsUrl")
    val getPasscodeDigitsUrl: String,

    @Json(name = "RefreshTokenUrl")
    val refreshTokenUrl: String,

    @Json(name = "SignInBiometric")
    val signInBiometric: String,

    @Json(name = "AuthorizationCode")
    val authorizationCode: String,

    @Json(name = "IdTokenByAuthorizationCode")
    val idTokenByAuthorizationCode: String,

    @Json(name = "CreateDeviceUrl")
    val createDeviceUrl: String,

    @Json(name = "UserStatusUrl")
    val userStatusUrl: String,

    @Json(name = "CheckUsernameUrl")
    val checkUsernameUrl: String,

    @Json(name = "RegisterAccountUrl")
    val registerAccountUrl: String
)
