/*
 * Adapts a replaceable list of StatementsItem entries to a RecyclerView. Every view type is
 * inflated into the same StatementViewHolder layout. Only row entries get a click listener, which
 * hands the entry to the caller's callback.
 */
package uk.co.alviro.creditcard.ui.main.transactions.statements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StatementsItemBinding
import uk.co.alviro.creditcard.ui.main.transactions.statements.StatementsItem.Companion.VIEW_TYPE_ROW

internal class StatementsAdapter(
    private val listener: (StatementsItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<StatementsItem> = mutableListOf()

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StatementViewHolder).bind(items[position])
        // Header entries are not clickable, so only VIEW_TYPE_ROW entries reach the listener.
        if (items[position].type == VIEW_TYPE_ROW){
            holder.itemView.setOnClickListener {
                listener(items[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = StatementsItemBinding.inflate(inflater, parent, false)
        return StatementViewHolder(binding)
    }

    /**
     * Copies the given entries into the adapter's own list, then redraws everything rather than
     * diffing.
     */
    fun setItems(items: List<StatementsItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
}
