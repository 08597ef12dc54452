/*
 * Wraps one statements item binding and fills it with a StatementsItem.
 */
package uk.co.alviro.creditcard.ui.main.transactions.statements

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StatementsItemBinding

internal class StatementViewHolder(
    private val binding: StatementsItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: StatementsItem) {
        binding.setViewModel(item)
        // Applies the bindings now, before the recycled view is drawn.
        binding.executePendingBindings()
    }
}
