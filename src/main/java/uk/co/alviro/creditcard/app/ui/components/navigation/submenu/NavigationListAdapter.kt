/*
 * Shows a fixed list of MenuItemConfig rows in a RecyclerView, inflating one row layout per holder
 * and passing each item along with the current click listener to its holder on bind.
 */
package uk.co.alviro.creditcard.app.ui.components.navigation.submenu

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.app.config.MenuItemConfig

class NavigationListAdapter(
    private val items: List<MenuItemConfig>
) :
    RecyclerView.Adapter<NavigationListViewHolder>() {

    var onClickListener: OnClickListener? = null

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_navigation_list, parent, false)
        return NavigationListViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Stable ids come from each item's position field, so those values need to be unique within
     * the list.
     */
    override fun getItemId(position: Int): Long = items[position].position.toLong()

    override fun onBindViewHolder(holder: NavigationListViewHolder, position: Int) {
        // The listener is read at bind time, so assigning onClickListener later affects only rows
        // bound afterwards.
        holder.bind(items[position], onClickListener)
    }

    interface OnClickListener {
        fun onClick(item: MenuItemConfig)
    }
}
