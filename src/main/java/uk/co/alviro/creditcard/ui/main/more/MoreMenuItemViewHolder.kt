package uk.co.alviro.creditcard.ui.main.more

import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.model.data.SectionItem

/**
 * Holds a single view for 'more' item
 * @param view the view should be rendered
 */
class MoreMenuItemViewHolder(
    view: View,
    onClick: MutableLiveData<SectionItem>
) : RecyclerView.ViewHolder(view) {

    /**
     * The item is read from the view tag, so bind must run before a click or the cast fails.
     */
    init {
        itemView.setOnClickListener { view ->
            onItemClick(onClick, view)
        }
    }

    private fun onItemClick(onClick: MutableLiveData<SectionItem>, view: View) {
        // This extracts the tag from the view that is clicked
        val clickedItem = view.tag as SectionItem
        // Push the clicked item into the [MutableLiveData] instance for
        // consumers to subscribe to
        onClick.value = clickedItem
        // Clears accessibility focus from the tapped row once the click is published.
        view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
    }

    /**
     * Binds the domain model onto the current view.
     */
    fun bind(item: SectionItem, noTopMargin: Boolean) {
        itemView.tag = item
        itemView.findViewById<TextView>(R.id.textview_more_menu_item).text =
            item.getLabel(itemView.context.resources)
        updateMarginTop(itemView.findViewById(R.id.view_divider), noTopMargin)
    }

    /**
     * The first setMargins argument is the left margin: 0 or 16dp in pixels, e.g. 32px at density
     * 2.0. The other three margins are forced to 0.
     */
    private fun updateMarginTop(hr: View, noTopMargin: Boolean) {
        val layoutParams = (hr.layoutParams as ConstraintLayout.LayoutParams)
        layoutParams.setMargins(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                if (noTopMargin) 0f else 16f,
                itemView.resources.displayMetrics
            ).toInt(),
            0,
            0,
            0
        )
        // Reassigning the params requests a relayout with the new margin.
        hr.layoutParams = layoutParams
    }
}
