/*
 * Wraps a single required ip string, which IpAddressResponseJsonAdapter reads and writes as JSON.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpAddressResponse(
    val ip: String
)
