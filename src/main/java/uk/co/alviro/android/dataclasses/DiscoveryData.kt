/*
 * Holds three required, non-null configuration objects, read and written by
 * DiscoveryDataJsonAdapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DiscoveryData(
    val serviceConfiguration: DiscoveryServiceConfiguration,
    val menuConfiguration: DiscoveryMenuConfiguration,
    val webViewRedirectLinksConfiguration: DiscoveryWebViewRedirectLinksConfiguration)
