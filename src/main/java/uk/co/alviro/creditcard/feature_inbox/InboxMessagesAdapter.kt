/*
 * Keeps its own copy of the inbox messages and hands each one to an InboxMessageViewHolder. Every
 * holder gets the same click LiveData. submitItems replaces the whole list and redraws every row.
 */
package uk.co.alviro.creditcard.feature_inbox

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import inboxbinding.InboxItemBinding
import uk.co.alviro.android.dataclasses.InboxMessages

class InboxMessagesAdapter(
    private val onClick: MutableLiveData<InboxMessages>,
    private val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inboxMessages = ArrayList<InboxMessages>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as InboxMessageViewHolder).bind(inboxMessages[position], context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = InboxItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InboxMessageViewHolder(
            binding,
            onClick
        )
    }

    fun submitItems(messages: List<InboxMessages>) {
        // Copying into the internal list means later changes to the caller's list don't change the
        // rows shown.
        inboxMessages.clear()
        inboxMessages.addAll(messages)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = inboxMessages.size
}
