/*
 * Shows a paged list of transaction rows in a RecyclerView and picks one of three row layouts from
 * each item's type code. getItemViewType reads the code, onCreateViewHolder inflates the matching
 * widget, and onBindViewHolder hands the item's transaction, group totals or text to the holder.
 * Clicks on groups and on transactions go to the two listeners passed to the constructor.
 */
package uk.co.alviro.creditcard.ui.main.transactions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.ui.widgets.transactions.TransactionGroupTitle
import uk.co.alviro.creditcard.ui.widgets.transactions.TransactionItem

class TransactionsAdapter(
    private val onClick: OnGroupClickListener,
    private val onItemClick: OnTransactionClickListener
) : PagedListAdapter<ListItemTransactions<TransactionsItems>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Positions out of range and null items, such as paging placeholders, fall back to type 1, the
     * single-transaction row.
     */
    override fun getItemViewType(position: Int) =
        if (position in 0 until itemCount) getItem(position)?.type ?: 1 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions outside the list, or items not yet loaded, are left unbound, so the holder
        // keeps whatever it last showed.
        if (position !in 0 until itemCount) return
        val item = getItem(position) ?: return
        when (holder) {
            is TransactionViewHolder -> item.data?.let { holder.bind(it.transactionsData) }
            is TransactionGroupViewHolder -> item.data?.let { holder.bind(it.transactionGroupData) }
            is TextViewHolder -> holder.bindText(item.text)
    }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 is a text header and type 1 a transaction row. Every other code, including the 2
        // that isStatementItem tests for, becomes a group total row.
        return when (viewType) {
            0 -> {
                val header = LayoutInflater.from(parent.context)
                    .inflate(R.layout.viewholder_header_transactions, parent, false) as TextView
                TextViewHolder(header)
            }

            1 -> {
                val item = LayoutInflater.from(parent.context)
                    .inflate(R.layout.viewholder_item_transactions, parent, false)
                        as TransactionItem

                TransactionViewHolder(item, onItemClick)
            }

            else -> {
                val group = LayoutInflater.from(parent.context)
                    .inflate(R.layout.viewholder_month_total_sum_transactions, parent, false)
                        as TransactionGroupTitle
                TransactionGroupViewHolder(group, onClick)
            }
        }
    }

    fun interface OnGroupClickListener {
        fun onClick(transaction: TransactionGroupData)
    }

    fun interface OnTransactionClickListener {
        fun onItemClick(transaction: StatementTransaction)
    }

    /**
     * True only for a loaded item whose type is 2, which onCreateViewHolder renders as a group
     * total row.
     */
    fun isStatementItem(position: Int): Boolean =
        position in 0 until itemCount && getItem(position)?.type == 2

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListItemTransactions<TransactionsItems>>() {
            override fun areItemsTheSame(
                oldItem: ListItemTransactions<TransactionsItems>,
                newItem: ListItemTransactions<TransactionsItems>
            ): Boolean {
                return false
            }

            override fun areContentsTheSame(
                oldItem: ListItemTransactions<TransactionsItems>,
                newItem: ListItemTransactions<TransactionsItems>
            ): Boolean {
                // Uses data-class equality, so two rows match only when payload, text and type are
                // all equal.
                return oldItem == newItem
            }
        }
    }
}
