/*
 * Pairs a base URL with the list of web link entries.
 */
package uk.co.alviro.creditcard.splash.api

data class WebLinkItemsConfigurationApiObject(
    val baseUrl: String,
    val hyperLinkItems: List<WebLinkItemsApiObject>
)
