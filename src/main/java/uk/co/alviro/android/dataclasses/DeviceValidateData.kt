/*
 * JSON-serialisable device ID, with client credentials that default when not supplied.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceValidateData(
    val uniqueId: String,
    val clientId: String = "YOUR_CLIENT_ID",
    val clientSecret: String = "YOUR_CLIENT_SECRET"
)
