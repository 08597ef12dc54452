/*
 * Base adapter for horizontal carousels: subclasses bind each item, and this class then sets the
 * item's side margins so that only the first item gets a left margin and only the last item gets a
 * right margin.
 */
package carousel

import android.content.res.Resources
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseCarouselAdapter<T>(items: List<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<T> = items


    /**
     * Converts 6 dp to whole pixels, for example 12 px at density 2.
     */
    private fun getSideMargin() = (6 * Resources.getSystem().displayMetrics.density).toInt()
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only if the subclass's onCreateViewHolder returns a CarouselViewHolder.
        bindItem(items[position], holder as CarouselViewHolder)
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Both margins are reset first because a recycled view keeps the margins from its earlier
        // position.
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0

        // With a single item, position 0 is also the last, but when takes only the first branch,
        // so that item gets just a left margin.
        when {
            position == 0 -> layoutParams.leftMargin = getSideMargin()
            position == items.lastIndex -> layoutParams.rightMargin = getSideMargin()
        }
    }

    abstract fun bindItem(item: T, holder: CarouselViewHolder)

    override fun getItemCount(): Int {
        return items.size
    }
}
