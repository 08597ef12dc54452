/*
 * Holds token, expiry, strong-authentication flag, optional mobile and landline numbers, and
 * passcode challenge fields, decoded from JSON by a generated Moshi adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyUsernameResponseData(
    val accessToken: String,
    val expiresIn: Int,
    val tokenType: String,
    val refreshToken: String,
    val strongCustomerAuthentication: Boolean,
    val mobile: String?,
    val landline: String?,
    val passcodeChallenge: IntArray,
    val passcodeIndexesKey: String,
    val passcodeLength: Int
)
