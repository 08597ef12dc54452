/*
 * A plain class, not a data class, holding baseUrl and DiscoveryEndpoints, so equality is by
 * identity.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DiscoveryServiceConfiguration (
    val baseUrl : String,
    val endpoints : DiscoveryEndpoints
)
