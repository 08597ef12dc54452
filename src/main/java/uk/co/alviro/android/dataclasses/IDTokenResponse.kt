/*
 * Holds four required, non-null values: three strings and an integer expires_in.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IDTokenResponse(
    val access_token: String,
    val expires_in: Int,
    val token_type: String,
    val id_token: String,
)
