/*
 * Request body with device identity and a refresh token, all three required non-null strings.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshAcquisitionTokenRequest(
    val deviceId: String,
    val deviceInfo: String,
    val refreshToken: String
)
