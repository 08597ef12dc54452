/*
 * Remote configuration parsed by Moshi into a base URL, web view data, and navigation and link
 * maps. Each bottom key maps to a list of items, while each login key maps to one item.
 */
package uk.co.alviro.creditcard.app.config

import com.squareup.moshi.Json

data class Config(
        @Json(name = "baseUrl")
        val baseUrl: String,
        @Json(name = "webViews")
        val webViews: String,
        @Json(name = "bottomNavItems")
        val bottomNavItems: Map<BottomNavKey, List<MenuItemConfig>>,
        @Json(name = "loginNavItems")
        val loginNavItems: Map<LoginNavKey, MenuItemConfig>,
        @Json(name = "webViewLinks")
        val webViewLinks: Map<String, WebViewLinkConfig>)
