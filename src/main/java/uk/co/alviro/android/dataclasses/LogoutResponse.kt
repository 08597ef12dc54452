/*
 * Logout reply pairing a status string with LogoutData as InitialResponse's data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutResponse(
    val status: String,
    override val data: LogoutData
): InitialResponse
