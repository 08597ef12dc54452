package badge

import com.google.android.material.bottomnavigation.BottomNavigationView
import uk.co.alviro.creditcard.ui.main.MainTabsActivity

/** Shows or removes the dot badge on one tab of the bottom navigation. */
class BottomNavBadgeHelper(private val bottomNav: BottomNavigationView) {
    fun updateBadge(tab: MainTabsActivity.Companion.MainTab, isVisible: Boolean) {
        if (isVisible) bottomNav.getOrCreateBadge(tab.menuItemId).isVisible = true
        else bottomNav.removeBadge(tab.menuItemId)
    }
}
