/*
 * Shows a flat list of TransactionDisplay entries as date headers, transaction rows and a footer,
 * with each entry's ViewType choosing the layout. The enum is mapped to the ints 0, 1 and 2 for
 * RecyclerView, and onCreateViewHolder maps them back; onBindViewHolder then casts the holder by
 * the entry's type. One click listener, set through setClickListener and handed to rows and the
 * footer at bind time, receives transaction taps and the footer's view-older taps. The
 * AccountSummaryItemCallbacks methods return a header layout id, locate the header above a row and
 * fill a header view.
 */
package uk.co.alviro.creditcard.ui.orion.account_summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TransactionFooterBinding
import app.ui.binding.TransactionHeaderBinding
import app.ui.binding.TransactionRowBinding
import com.fd.accessplusecs.aqua.R
import com.google.android.material.textview.MaterialTextView
import uk.co.alviro.creditcard.core.base.formatPounds
import uk.co.alviro.creditcard.core.model.data.StatementTransaction

class TransactionsRecyclerAdapter(
    private val transactions: ArrayList<TransactionDisplay>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AccountSummaryItemCallbacks {
    enum class ViewType {
        Header,
        Transaction,
        Footer
    }

    class HeaderViewHolder(private val binding: TransactionHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindHeader(transaction: TransactionDisplay) {
            binding.transactionDate.text = transaction.dateString
        }
    }

    class TransactionRowViewHolder(private val binding: TransactionRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(transactionDisplay: TransactionDisplay, listener: TransactionClickListener?) {
            // An entry without a transaction leaves the row as it was.
            transactionDisplay.transaction?.let { transaction ->
                binding.transactionDescription.text = transaction.description
                binding.transactionAmount.text = binding.root.context.getString(
                    R.string.pound_currency_and_amount,
                    transaction.amount.toFloat().formatPounds()
                )
                // Each bind sets a new listener that captures the listener passed in now,
                // replacing the one a recycled row had.
                binding.root.setOnClickListener { v: View ->
                    listener?.let {
                        dispatchTransactionClick(listener, transaction, v)
                    }
                }

            }

        }

        private fun dispatchTransactionClick(
            listener: TransactionClickListener,
            transaction: StatementTransaction,
            v: View
        ) {
            listener.onTransactionClick(transaction)
        }
    }

    class FooterViewHolder(private val binding: TransactionFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: TransactionClickListener?) {
            binding.viewOlderButton.setOnClickListener { v: View ->
                listener?.let {
                    dispatchFooterClick(listener, v)
                }
            }
        }

        private fun dispatchFooterClick(
            listener: TransactionClickListener,
            v: View
        ) {
            listener.onViewStatementClick()
        }
    }

    /**
     * These numbers must match the cases in onCreateViewHolder, where any value other than 0 or 1
     * builds a footer.
     */
    private fun viewTypeToInt(type: ViewType): Int {
        return when (type) {
            ViewType.Header -> 0
            ViewType.Transaction -> 1
            ViewType.Footer -> 2
        }
    }

    override fun getItemViewType(position: Int): Int {
        return viewTypeToInt(transactions[position].viewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val viewHolder = when (viewType) {
            0 -> HeaderViewHolder(
                TransactionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            1 -> TransactionRowViewHolder(
                TransactionRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> FooterViewHolder(
                TransactionFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val transaction = transactions[position]

        // Each cast relies on the holder having been created for the same entry's type through
        // getItemViewType.
        when (transaction.viewType) {
            ViewType.Header -> {
                val viewHolder = holder as HeaderViewHolder
                viewHolder.bindHeader(transaction)
            }
            ViewType.Transaction -> {
                val viewHolder = holder as TransactionRowViewHolder
                // clickListener is read at bind time, so a listener set later reaches a row only
                // when that row is bound again.
                viewHolder.bind(transaction, clickListener)
            }
            ViewType.Footer -> {
                (holder as FooterViewHolder).bind(clickListener)
            }
        }
    }

    override fun getItemCount(): Int = transactions.size

    /**
     * Returns the header layout id whatever the position.
     */
    override fun getItemCount(position: Int): Int {
        return R.layout.content_transaction_header;
    }

    /**
     * Writes a header entry's date into the given view's transaction_date text; entries of other
     * types leave the view unchanged.
     */
    override fun bindItem(header: View, position: Int) {
        val transaction = transactions[position]
        when (transaction.viewType) {
            ViewType.Header -> {
                header.findViewById<MaterialTextView>(R.id.transaction_date).text =
                    transaction.dateString
            }
            else -> {}
        }
    }

    // Position of the closest header at or before the given item, or 0 if there is none
    override fun getItemType(position: Int): Int {
        // A negative position, or one at or past the last index, returns 0 without searching.
        if (position < 0 || position >= transactions.size - 1) {
            return 0;
        }
        // Example: for Header, Transaction, Transaction, Header, Transaction, Footer at position
        // 4, the sublist covers indices 0 to 4 and its last header is at index 3.
        val header = transactions
            .subList(0, position + 1)
            .lastOrNull { it.viewType == ViewType.Header }

        // indexOf maps the found entry back to its position, giving 3 in that example.
        return header?.let { transactions.indexOf(it) } ?: 0;
    }

    override fun isEnabled(): Boolean {
        return getItemCount() <= 1;
    }

    /**
     * Null until setClickListener is called; while it is null, row and footer taps do nothing.
     */
    private var clickListener: TransactionClickListener? = null

    fun setClickListener(listener: TransactionClickListener?) {
        clickListener = listener
    }

    /**
     * Receives the footer's view-older taps, and transaction row taps together with the tapped
     * transaction.
     */
    interface TransactionClickListener {
        fun onViewStatementClick()
        fun onTransactionClick(transaction: StatementTransaction)
    }
}
