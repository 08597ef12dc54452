/*
 * Shows banner notifications in a carousel and reports taps and dismissals through one LiveData
 * stream of events. The inherited items list is the single source for what is shown: updateItems
 * replaces it through a diff, and a dismissal removes one entry in place. Each bind sets the
 * accessibility labels, the close button and the tap handler from that banner's actionLink and
 * isDismissible. Tapping a banner with a link emits ItemSelected. Pressing close emits ItemRemoved
 * first and then drops the item from the list.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CarouselBannerItemBinding
import carousel.BaseCarouselAdapter
import carousel.CarouselViewHolder
import com.fd.accessplusecs.aqua.R
import domain.banner.BannerNotification
import app.support.ListDiffer

class CarouselBannerAdapter(
    items: List<BannerNotification> = emptyList()
) : BaseCarouselAdapter<BannerNotification>(items) {

    sealed class Event {
        class ItemSelected(val data: BannerNotification) : Event()
        class ItemRemoved(val data: BannerNotification) : Event()
    }

    private val mutableEvents = MutableLiveData<Event>()
    /**
     * Observers get a read-only view. LiveData keeps the last value, so an observer that attaches
     * later receives the most recent event.
     */
    val events = mutableEvents as LiveData<Event>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val binding = CarouselBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CarouselViewHolder(binding)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindItem(item: BannerNotification, holder: CarouselViewHolder) {
        val b = (holder.binding as CarouselBannerItemBinding)
        val linkAvailable = item.actionLink != null
        b.title.text = item.title
        // Only one of title and subtitle gets a spoken label, and only when the banner has a link.
        // With no content the title carries it. With content, for example "Pay now", the subtitle
        // gets the formatted string built from "Pay now" and the title's label is left empty.
        b.title.contentDescription =
            if (linkAvailable && item.content.isNullOrEmpty()) {
                holder.itemView.context.getString(R.string.carousel_banner_item_content_description, item.title)
            } else {
                ""
            }
        b.subTitle.text = item.content
        b.subTitle.contentDescription =
            if (linkAvailable && !item.content.isNullOrEmpty()) {
                holder.itemView.context.getString(R.string.carousel_banner_item_content_description, item.content)
            } else {
                ""
            }
        // The close button depends only on isDismissible, and tapping the banner depends only on
        // whether actionLink is present.
        bindRemoveButton(item.isDismissible, item, holder)
        bindSelection(linkAvailable, holder, item)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindSelection(enabledSelect: Boolean, holder: CarouselViewHolder, item: BannerNotification) {
        val b = (holder.binding as CarouselBannerItemBinding)
        // The listener is cleared as well as the view being disabled. A recycled holder would
        // otherwise keep the click handler of a banner it showed before.
        b.root.isEnabled = enabledSelect
        if (enabledSelect) {
            b.root.setOnClickListener { emitSelected(item, it) }
        } else {
            b.root.setOnClickListener(null)
        }
    }

    private fun emitSelected(item: BannerNotification, view: View) {
        mutableEvents.value = Event.ItemSelected(item)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindRemoveButton(enable: Boolean, item: BannerNotification, holder: CarouselViewHolder) {
        val b = (holder.binding as CarouselBannerItemBinding)
        if (enable) {
            b.closeButton.visibility = View.VISIBLE
            b.closeButton.setOnClickListener { emitRemoved(item, holder, it) }
        } else {
            b.closeButton.visibility = View.GONE
            b.closeButton.setOnClickListener(null)
        }
    }

    private fun emitRemoved(item: BannerNotification, holder: CarouselViewHolder, view: View) {
        // The position is read at click time, not at bind time, because earlier removals shift the
        // indices. If the holder has no current position, nothing is emitted or removed.
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        // The event is posted before the list changes, so observers still receive the removed
        // banner.
        mutableEvents.value = Event.ItemRemoved(item)
        removeItemAt(position)
    }

    private fun removeItemAt(index: Int) {
        // A new list is built and assigned rather than changing the current one.
        val mutableItems = items.toMutableList()
        mutableItems.removeAt(index)
        items = mutableItems
        notifyItemRemoved(index)
        // The banners after the removed index are rebound so they reflect their new positions.
        notifyItemRangeChanged(index, items.size)
    }

    fun updateItems(list: List<BannerNotification>?) {
        // A null list is treated as empty, which clears the carousel.
        val items = list ?: emptyList()
        // Two banners count as the same when both title and content are equal. Changes to
        // actionLink or isDismissible alone are not compared here.
        val diff = ListDiffer.calculateDiff(
            oldList = this.items,
            newList = items
        ) { i1, i2 ->
            i1.title == i2.title && i1.content == i2.content
        }
        // The new list is stored before the updates are dispatched, so the adapter already reports
        // the new contents when the change notifications arrive.
        this.items = items
        diff.dispatchUpdatesTo(this)
    }

    @LayoutRes
    fun getLayoutId(viewType: Int): Int {
        // The same layout is returned for every viewType.
        return R.layout.carousel_banner_item
    }
}
