/*
 * A Moshi-decoded response that pairs a status string with DiscoveryData.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoveryResponse(
    val status: String,
    override val data: DiscoveryData
) : InitialResponse
