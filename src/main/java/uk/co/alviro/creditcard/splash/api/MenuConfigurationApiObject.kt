/*
 * Pairs a base URL with the list of top-level menu items.
 */
package uk.co.alviro.creditcard.splash.api

data class MenuConfigurationApiObject(
    val baseUrl: String,
    val menuItems: List<MenuItemApiObject>
)
