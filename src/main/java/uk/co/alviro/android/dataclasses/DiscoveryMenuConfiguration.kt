/*
 * Holds a base URL string and a mutable list of menu items.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoveryMenuConfiguration(
    val baseUrl: String,
    val menuItems: MutableList<DiscoveryMenuItem>
)
