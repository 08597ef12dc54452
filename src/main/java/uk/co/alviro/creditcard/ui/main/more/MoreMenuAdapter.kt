/*
 * Shows the menu list in a RecyclerView, choosing layout and holder from each item's type: 0 gives
 * a header, 3 the footer, and any other value a clickable menu row. getItemViewType feeds that
 * type to onCreateViewHolder, and onBindViewHolder then binds by holder class. Menu rows share the
 * onClick LiveData, so a click is posted to whoever observes it. Each row is also told whether it
 * closes its section.
 */
package uk.co.alviro.creditcard.ui.main.more

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.fd.accessplusecs.aqua.R

import uk.co.alviro.creditcard.ui.main.transactions.ListItemTransactions as ListItem
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.ui.main.HeadingViewHolder

class MoreMenuAdapter(
    private val onClick: MutableLiveData<SectionItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter keeps its own copy of the items; only replaceItems changes it, so later edits to
     * the caller's list are not seen.
     */
    private val items: MutableList<ListItem<SectionItem>> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // header
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.viewholder_header, parent, false) as TextView
                HeadingViewHolder(view)
            }
            // footer
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.viewholder_footer, parent, false) as TextView
                MoreTextViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.viewholder_more_menu_item, parent, false)
                MoreMenuItemViewHolder(
                    view,
                    onClick
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeadingViewHolder -> {
                holder.bindHeading(items[position].text)
            }
            is MoreTextViewHolder -> {
                holder.bindText(items[position].text)
            }
            is MoreMenuItemViewHolder -> {
                // A row with no data is left unbound instead of failing, so a recycled holder
                // keeps whatever it showed before.
                val item = items[position].data ?: return
                holder.bind(item, isLastInSection(position))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun isHeaderAt(position: Int): Boolean {
        return items[position].type == 0
    }

    fun replaceItems(items: List<ListItem<SectionItem>>) {
        this.items.clear()
        this.items.addAll(items)
        // Every row is redrawn, since no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }

    // True when the next item is a header (0) or the footer (3)
    private fun isLastInSection(position: Int): Boolean {
        // Example: with types [0, 1, 1, 3], position 2 is last because position 3 is the footer.
        // The final item returns false because position + 1 is out of range.
        val nextPosition = position + 1
        return nextPosition < items.size &&
                (items[nextPosition].type == 0 ||
                        items[nextPosition].type == 3)
    }
}
