/*
 * Binds one inbox message into a row: a formatted date, the title with a fallback, a colour that
 * depends on read state, and an unread marker. The click listener is set once per holder and reads
 * the message from the row's tag. bind replaces that tag, so a recycled holder reports the message
 * it currently shows.
 */
package uk.co.alviro.creditcard.feature_inbox

import com.fd.accessplusecs.aqua.R
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import inboxbinding.InboxItemBinding
import uk.co.alviro.android.dataclasses.InboxMessages
import uk.co.alviro.creditcard.core.utils.formatDateUpperCase

class InboxMessageViewHolder(
    private val binding: InboxItemBinding,
    onClick: MutableLiveData<InboxMessages>
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            // Setting the shared LiveData passes the tap to the fragment's observer.
            onClick.value = it.tag as InboxMessages
        }
    }

    fun bind(item: InboxMessages, context: Context) {
        itemView.tag = item
        bindDate(item)
        bindTitle(item, context)
        bindReadStatus(item)
    }

    private fun bindDate(messages: InboxMessages) {
        binding.dateView.apply {
            text = messages.date.formatDateUpperCase("dd MMM yyyy")
        }
    }

    private fun bindReadStatus(messages: InboxMessages) {
        // INVISIBLE keeps the marker's space in the layout for read messages.
        binding.unreadView.visibility = if (messages.read) View.INVISIBLE else View.VISIBLE
    }

    private fun bindTitle(messages: InboxMessages, context: Context) {
        binding.titleView.apply {
            text = messages.title ?: context.getString(R.string.inbox_message_no_title)
            setTextColor(
                context.getColor(
                    if (messages.read) {
                        InboxColorResources.readColor
                    } else {
                        InboxColorResources.unreadColor
                    }
                )
            )
        }
    }
}
