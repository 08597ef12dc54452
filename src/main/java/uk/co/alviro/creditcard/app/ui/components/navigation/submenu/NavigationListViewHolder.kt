/*
 * Binds one menu item to a row view: it sets the label text, picks the icon background and sends
 * row clicks to the adapter's listener.
 */
package uk.co.alviro.creditcard.app.ui.components.navigation.submenu

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.app.config.MenuItemConfig

class NavigationListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Captured once from the inflated layout, so a recycled row that was given a white background
     * can get its original one back.
     */
    private val defaultImageBackground = view.findViewById<ImageView>(R.id.image).background

    var text: String
        get() {
            return itemView.findViewById<TextView>(R.id.text).text.toString()
        }
        set(value) {
            itemView.findViewById<TextView>(R.id.text).text = value
        }

    /**
     * Logout and switch-user rows get a white image background, and every other row gets the saved
     * default. This matters because recycled holders keep the previous item's background. A
     * display name equal to ACKNOWLEDGEMENTS_MENU_ITEM is shown as its localized string instead.
     */
    fun bind(menuItemConfig: MenuItemConfig, onClickListener: NavigationListAdapter.OnClickListener?) {
        text = if (menuItemConfig.displayName == itemView.context.getString(R.string.bottom_navigation_submenu_title_logout) ||
                menuItemConfig.displayName == itemView.context.getString(R.string.bottom_navigation_submenu_title_switchuser)) {
            itemView.findViewById<ImageView>(R.id.image).findViewById<ImageView>(R.id.image).setBackgroundColor(Color.WHITE)
            menuItemConfig.displayName
        } else {
            itemView.findViewById<ImageView>(R.id.image).background = defaultImageBackground
            if (menuItemConfig.displayName == "ACKNOWLEDGEMENTS_MENU_ITEM") {
                itemView.context.getString(R.string.bottom_navigation_submenu_title_acknowledgements)
            } else {
                menuItemConfig.displayName
            }
        }
        itemView.setOnClickListener { onClickListener?.onClick(menuItemConfig) }
    }
}
