/*
 * Holds one web link entry with key, display name, link and component.
 */
package uk.co.alviro.creditcard.splash.api

data class WebLinkItemsApiObject(
    val key: String,
    val displayName: String,
    val link: String,
    val appComponent: String
)
