/*
 * Turns a discovery ConfigResponse into the app's Config. Menu items are sorted into
 * bottom-navigation lists and login entries by key prefix, and items with children are replaced by
 * those children. Two local entries are then put at the top of the help list. As a side effect,
 * each mapping replaces the contents of the shared companion list of web-view links.
 */
package uk.co.alviro.creditcard.splash.api

import javax.inject.Inject
import uk.co.alviro.creditcard.app.config.BottomNavKey
import uk.co.alviro.creditcard.app.config.Config
import uk.co.alviro.creditcard.app.config.LoginNavKey
import uk.co.alviro.creditcard.app.config.MenuItemConfig
import uk.co.alviro.creditcard.app.config.WebViewLinkConfig

class ConfigApiMapper @Inject constructor() {

    companion object {
        /**
         * Shared by every instance. Each mapping clears it and then adds the links it maps.
         */
        var mLinksApiResponseFromDiscovery: ArrayList<WebViewLinkConfig> = ArrayList()
    }

    fun mapFromConfigResponse(configResponse: ConfigResponse): Config {
        val bottomNavigationConfigMap = mutableMapOf<BottomNavKey, MutableList<MenuItemConfig>>()
        val loginNavigationConfigMap = mutableMapOf<LoginNavKey, MenuItemConfig>()
        val webViewLinksConfigMap = mutableMapOf<String, WebViewLinkConfig>()

        // HELP is always present, so the local help entries added near the end are never skipped
        // by the safe call.
        if (!bottomNavigationConfigMap.containsKey(BottomNavKey.HELP)) {
            bottomNavigationConfigMap[BottomNavKey.HELP] = mutableListOf()
        }

        configResponse.menuConfiguration.menuItems.forEach { menuItem: MenuItemApiObject ->
            val menuItemConfig = MenuItemConfig(menuItem.key, menuItem.displayName , menuItem.link ,menuItem.position,
                    menuItem.entitlements, menuItem.childElements)

                // A key can match several prefixes and is then added to each matching list. An
                // item with children is not added itself: its children are added in its place, one
                // level flattened.
                for (key in BottomNavKey.values()) {
                    if (menuItem.key.startsWith(key.prefix)) {
                        if (!bottomNavigationConfigMap.containsKey(key)) bottomNavigationConfigMap[key] = mutableListOf()
                        if (menuItemConfig.childElements.isEmpty()) {
                            bottomNavigationConfigMap[key]!!.add(menuItemConfig)
                        } else {
                            bottomNavigationConfigMap[key]!!.addAll(getMenuItemFromChild(menuItemConfig.childElements))
                        }
                    }
                }
                // If several items match the same login prefix, the last one processed overwrites
                // the earlier ones.
                for (key in LoginNavKey.values()) {
                    if (menuItem.key.startsWith(key.prefix)) {
                        loginNavigationConfigMap[key] = menuItemConfig
                    }
                }
        }

        // Clearing first means the list holds only the links from the latest response, never an
        // accumulation across fetches.
        mLinksApiResponseFromDiscovery.clear()
        for (item in configResponse.webViewRedirectLinksConfiguration.hyperLinkItems) {
            val links = WebViewLinkConfig(item.key, item.displayName, item.link, item.appComponent)
            mLinksApiResponseFromDiscovery.add(links)
        }

        // Local entries placed at the top of the help menu
        bottomNavigationConfigMap[BottomNavKey.HELP]?.add(0, MenuItemConfig("Switch user", "Switch user", "ACKNOWLEDGEMENTS_MENU_ITEM", 0, arrayListOf("unrestricted"), arrayListOf()))
        // Both entries are inserted at index 0, so Log out ends up first and Switch user second,
        // ahead of all server-provided help items.
        bottomNavigationConfigMap[BottomNavKey.HELP]?.add(0, MenuItemConfig("Log out", "Log out", "ACKNOWLEDGEMENTS_MENU_ITEM", 0, arrayListOf("unrestricted"), arrayListOf()))

        return Config(configResponse.serviceConfiguration.baseUrl, configResponse.menuConfiguration.baseUrl, bottomNavigationConfigMap, loginNavigationConfigMap, webViewLinksConfigMap)
    }

    /**
     * Converts second-layer items to first-layer objects, keeping their order and passing their
     * own children through unchanged.
     */
    private fun getChildElements(childItemsList: List<SecondLayerItemApiObject>): MutableList<FirstLayerItemApiObject> {
        val childItemFinal: MutableList<FirstLayerItemApiObject> = mutableListOf()
        // An extra entry is added before every item named "More Information", so [A, More
        // Information] becomes [A, acknowledgements, More Information].
        childItemsList.forEach() {
            // An acknowledgements entry goes just before "More Information"
            if (it.displayName == "More Information") {
                childItemFinal.add(
                        FirstLayerItemApiObject(
                                "ACKNOWLEDGEMENTS_MENU_ITEM", "ACKNOWLEDGEMENTS_MENU_ITEM", 0,
                                "", arrayListOf("unrestricted"), arrayListOf()))
            }
            childItemFinal.add(FirstLayerItemApiObject(
                    it.displayName, it.link, it.position, it.key, it.entitlements, it.childElements))
        }
        return childItemFinal
    }

    /**
     * Each first-layer item becomes a MenuItemConfig, and its children go through
     * getChildElements, so grandchildren gain the acknowledgements entry.
     */
    private fun getMenuItemFromChild(childItem: List<FirstLayerItemApiObject>): MutableList<MenuItemConfig> {
        val menuItems = mutableListOf<MenuItemConfig>()
        childItem.forEach {
            menuItems.add(MenuItemConfig(it.key, it.displayName, it.link, it.position, it.entitlements,getChildElements(it.childElements)))
        }
        return menuItems
    }
}
