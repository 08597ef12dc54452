/*
 * Request body that carries the username, brand, device id and device info strings.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyUsernameRequest(

        val username: String,
        val brand: String,
        val deviceId: String,
        val deviceInfo: String
)
