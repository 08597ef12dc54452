/*
 * Moshi-mapped web view link entry, each property bound to the same-named JSON key.
 */
package uk.co.alviro.creditcard.app.config

import com.squareup.moshi.Json

data class WebViewLinkConfig(
    @Json(name = "key") val key: String,
    @Json(name = "displayName") val displayName: String,
    @Json(name = "link") val link : String,
    @Json(name = "appComponent") val appComponent : String
)
