/*
 * Top-level discovery payload from which ConfigApiMapper reads menu items, both base URLs and
 * web-view redirect links.
 */
package uk.co.alviro.creditcard.splash.api

data class ConfigResponse(
        val menuConfiguration: MenuConfigurationApiObject,
        val serviceConfiguration: ServiceConfigurationApiObject,
        val webViewRedirectLinksConfiguration: WebLinkItemsConfigurationApiObject
)
