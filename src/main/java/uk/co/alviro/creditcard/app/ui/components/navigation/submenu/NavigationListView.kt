/*
 * Shows a list of menu items in a RecyclerView and reports taps on them to one listener.
 * setNavigationItems wraps the items in a new NavigationListAdapter, whose clicks go through a
 * fixed forwarding object to onNavigationItemSelectedListener.
 */
package uk.co.alviro.creditcard.app.ui.components.navigation.submenu

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

import uk.co.alviro.creditcard.app.config.MenuItemConfig

class NavigationListView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * This is read at click time, so it can be set or swapped before or after the items are
     * supplied; while it is null, clicks are dropped.
     */
    var onNavigationItemSelectedListener: OnNavigationItemSelectedListener? = null

    private var adapter: NavigationListAdapter? = null

    // Forwards adapter clicks to the currently registered selection listener
    private val adapterOnClickListener = object : NavigationListAdapter.OnClickListener {
        override fun onClick(item: MenuItemConfig) {
            onNavigationItemSelectedListener?.onNavigationItemSelected(item)
        }
    }

    fun setNavigationItems(items: List<MenuItemConfig>) {
        adapter = NavigationListAdapter(items).apply {
            onClickListener = adapterOnClickListener
            super.setAdapter(this)
        }
    }

    interface OnNavigationItemSelectedListener {
        fun onNavigationItemSelected(item: MenuItemConfig)
    }
}
