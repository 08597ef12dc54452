/*
 * Holds one retailer's display data. Every property is nullable, and logo and background are var,
 * so they can be reassigned after parsing.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentRetailer(
    val businessName: String?,
    val description: String?,
    var logo: String?,
    val name: String?,
    val order: Int?,
    val url: String?,
    var background: String?,
    val isFeatured: Boolean?
)
