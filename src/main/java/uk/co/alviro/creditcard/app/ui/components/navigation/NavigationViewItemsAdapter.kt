/*
 * Builds and tracks the navigation cells, one per BottomNavKey constant, inside a LinearLayout
 * supplied through attachContainer. Cells are created lazily and cached in itemsMap, so each key
 * maps to a single view instance. Taps are forwarded to the listener, and the activated flag marks
 * the current item. The active item is saved to and restored from a Bundle as the key's index in
 * BottomNavKey.values(). attachContainer must be called before renderItems, since creating a cell
 * reads the container's context.
 */
package uk.co.alviro.creditcard.app.ui.components.navigation

import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.app.config.BottomNavKey

class NavigationViewItemsAdapter(private val listener: OnNavigationItemSelectedListener) {

    companion object {
        private const val EXTRA_SELECTED_NAV_ITEM = "extra_bottom_nav_item"
    }

    /**
     * Being lateinit, reading it before attachContainer throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: LinearLayout
    /**
     * mutableMapOf keeps insertion order, which follows BottomNavKey.values() once renderItems has
     * run.
     */
    private val itemsMap = mutableMapOf<BottomNavKey, View>()

    fun attachContainer(container: LinearLayout) {
        view = container
    }

    fun renderItems() {
        // Adds cells in the enum's declaration order, and a cached cell is reused, so a key is
        // always represented by the same view instance.
        BottomNavKey.values().forEach { view.addView(getItemForKey(it)) }
    }

    private fun getItemForKey(key: BottomNavKey): View {
        return itemsMap[key] ?: let {
            val navigationView = when (key) {
                BottomNavKey.ACCOUNT_SUMMARY -> createNavigationViewItem(
                    R.string.bottom_navigation_menu_home,
                    R.drawable.ic_home
                )
                BottomNavKey.TRANSACTIONS -> createNavigationViewItem(
                    R.string.bottom_navigation_menu_transactions,
                    R.drawable.ic_transactions
                )
                BottomNavKey.PAYMENT -> createNavigationViewItem(
                    R.string.bottom_navigation_menu_pay,
                    R.drawable.ic_pay
                )
                BottomNavKey.ACCOUNT_SETTINGS -> createNavigationViewItem(
                    R.string.bottom_navigation_menu_my_card,
                    R.drawable.ic_credit_card
                )
                BottomNavKey.HELP -> createNavigationViewItem(
                    R.string.bottom_navigation_menu_more,
                    R.drawable.ic_more_new
                )
            }

            navigationView.apply {
                setOnClickListener { onItemClicked(key) }
                // Caching here is what lets later setActiveItem calls reach this view.
                itemsMap[key] = this
            }
        }
    }

    private fun onItemClicked(key: BottomNavKey) {
        listener.onNavigationItemSelected(key)
    }

    fun setActiveItem(key: BottomNavKey) {
        // Only cells already created are touched, so before renderItems the map is empty and
        // nothing changes; for TRANSACTIONS, that cell is activated and the other four are
        // deactivated.
        itemsMap.forEach { (itemKey, item) ->
            item.isActivated = itemKey == key
        }
    }

    private fun createNavigationViewItem(
        @StringRes textId: Int,
        @DrawableRes drawableId: Int
    ): NavigationItemView {
        val context = view.context
        val navItem = NavigationItemView(context)
        navItem.setText(textId)
        navItem.setImage(drawableId)

        // Accessibility description; the home tab also announces the item count
        val textView = navItem.findViewById(R.id.text) as TextView
        val textViewText = textView.text
        // Compares the resolved label with the literal "Home", while any other label, such as
        // "Pay", gets "Pay tab".
        if (textViewText == "Home") {
            navItem.contentDescription = "Home tab, list with 5 items"
        } else {
            navItem.contentDescription = textViewText.toString() + " tab"
        }
        return navItem
    }

    private fun getActiveItemId(): Int {
        // Stays 0, the first key's index, when no cell is activated, and if several are activated
        // the last one in map order wins.
        var id = 0
        itemsMap.forEach { (itemKey, item) ->
            if (item.isActivated) {
                id = BottomNavKey.values().indexOf(itemKey)
            }
        }
        return id
    }

    fun restoreState(savedInstanceState: Bundle) {
        // getInt yields 0 when the extra is absent, which selects the first key, and a stored
        // value must be a valid index into values().
        val pos = savedInstanceState.getInt(EXTRA_SELECTED_NAV_ITEM)
        setActiveItem(BottomNavKey.values()[pos])
    }

    fun saveState(outState: Bundle?) {
        // A null bundle is skipped.
        outState?.putInt(EXTRA_SELECTED_NAV_ITEM, getActiveItemId())
    }

    interface OnNavigationItemSelectedListener {
        fun onNavigationItemSelected(key: BottomNavKey)
    }
}
