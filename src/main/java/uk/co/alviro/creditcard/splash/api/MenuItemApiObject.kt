/*
 * Describes a top-level menu entry and its first-layer children; unlike the deeper layers, it is
 * not Parcelable.
 */
package uk.co.alviro.creditcard.splash.api

data class MenuItemApiObject(
    val displayName: String,
    val link: String,
    val position: Int,
    val key: String,
    val entitlements: List<String>,
    val childElements: List<FirstLayerItemApiObject>
)
