/*
 * Provides HelpActivity's filtering of menu items by entitlement, plus a factory that Dagger can
 * inject to build it. Each call returns new MenuItemConfig copies and never drops an item.
 */
package uk.co.alviro.creditcard.help.ui

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import javax.inject.Inject
import uk.co.alviro.creditcard.app.config.ConfigProvider
import uk.co.alviro.creditcard.app.config.MenuItemConfig

class HelpViewModel @Inject constructor(private val configProvider: ConfigProvider) : ViewModel() {

    // Keeps only the "unrestricted" entitlements of each menu item
    fun checkConfigEntitlements(menuItems: List<MenuItemConfig>): List<MenuItemConfig> {
        val checkedMenuItems = mutableListOf<MenuItemConfig>()
        menuItems.forEach { item ->

            val entitlements = item.entitlements
            // Works on a copy so the caller's entitlement list is not changed; the match ignores
            // case but keeps the original casing. For example, ["Unrestricted", "card", "card"]
            // loops three times, removes one "card" each time and leaves ["Unrestricted"]. Every
            // item is kept, even if its list ends up empty.
            val copyUserEntitlements = entitlements.toMutableList()

            entitlements.forEach { entitlement ->
                val lowerCaseEntitlement = entitlement.lowercase()
                if (lowerCaseEntitlement != "unrestricted") copyUserEntitlements.remove(entitlement)
            }

            checkedMenuItems.add(MenuItemConfig(
                    item.key,
                    item.displayName,
                    item.link,
                    item.position,
                    copyUserEntitlements,
                    item.childElements
            ))
        }

        return checkedMenuItems
    }

    /**
     * Always builds a HelpViewModel whatever modelClass asks for, so the unchecked cast holds only
     * when HelpViewModel is requested, as HelpActivity does.
     */
    class Factory @Inject constructor(private val configProvider: ConfigProvider) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HelpViewModel(configProvider) as T
        }
    }
}
