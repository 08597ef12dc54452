/*
 * Displays statement data as heading rows, a statement-date row and transaction rows, with each
 * item's type choosing the row layout. setItems replaces the whole list, stores the single date
 * info that every date row shows, and then redraws everything. Taps on date and transaction rows
 * leave through the two LiveData objects given to the constructor, which the holders set.
 */
package uk.co.alviro.creditcard.ui.main.transactions_old

import uk.co.alviro.creditcard.ui.main.transactions.ListItemTransactions as ListItem
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TransactionItemBinding
import app.ui.binding.ViewStatementBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.ui.main.HeadingViewHolder

class StatementTransactionAdapter(
        private val onViewStatementClick: MutableLiveData<StatementDateInfo>,
        private val onTransactionClick: MutableLiveData<StatementTransaction>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list: each item's type selects the row kind, its text fills heading rows and its
     * data fills transaction rows.
     */
    private val items = mutableListOf<ListItem<StatementTransaction>>()
    private var statementDateInfo: StatementDateInfo? = null

    // View types: 0 = header, 2 = statement date, anything else = transaction
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        0 -> HeadingViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.viewholder_header, parent, false) as TextView
        )
        2 -> StatementDateViewHolder(
            ViewStatementBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onViewStatementClick
        )
        else -> StatementTransactionViewHolder(
            TransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onTransactionClick
        )
    }

    /**
     * The item type is returned unchanged, so it must be 0 or 2 to get a heading or date row; any
     * other value gives a transaction row.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // A date row is not bound while no date info is set, and a transaction row is not bound
        // when its item has no data.
        when (holder) {
            is HeadingViewHolder -> holder.bindHeading(items[position].text)
            is StatementDateViewHolder -> statementDateInfo?.let { holder.bind(it) }
            is StatementTransactionViewHolder -> items[position].data?.let { holder.bind(it) }
        }
    }

    override fun getItemCount(): Int = items.size

    fun setItems(transactions: List<ListItem<StatementTransaction>>, dateInfo: StatementDateInfo?) {
        statementDateInfo = dateInfo

        items.clear()
        items.addAll(transactions)
        notifyDataSetChanged()
    }

    /**
     * Only the list is cleared; the stored date info stays until the next setItems call.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun isDateInfoItem(position: Int): Boolean = items[position].type == 0
}
