/*
 * Holds a base URL and its list of DiscoveryHyperLinkItem entries, mapped to JSON.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoveryWebViewRedirectLinksConfiguration(
    val baseUrl: String,
    val hyperLinkItems: List<DiscoveryHyperLinkItem>
)
