/*
 * Shows one statement transaction as amount, date and description, and colours the amount by
 * transaction type. bind stores the transaction in the root view's tag. The click listener
 * registered once in init reads the tag back and sets it on the shared LiveData, so a recycled
 * holder reports the transaction it last showed.
 */
package uk.co.alviro.creditcard.ui.main.transactions_old

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TransactionItemBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.core.utils.formatDateUpperCase

class StatementTransactionViewHolder(
        private val binding: TransactionItemBinding,
        onTransactionClick: MutableLiveData<StatementTransaction>
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onItemClick(onTransactionClick, it) }
    }

    private fun onItemClick(onTransactionClick: MutableLiveData<StatementTransaction>, v: View) {
        // The tag is set only in bind, so this cast assumes the row was bound before it was
        // tapped.
        val transactionItem = v.tag as StatementTransaction
        onTransactionClick.setValue(transactionItem)
    }

    fun bind(statementTransaction: StatementTransaction) {
        binding.root.tag = statementTransaction
        val resources = itemView.context.resources

        binding.textviewTransactionItemAmount.text = statementTransaction.amount.formatCurrency()
        binding.textviewTransactionItemDate.text = statementTransaction.date.formatDateUpperCase("dd MMM")
        binding.textviewTransactionItemName.text = statementTransaction.description
        // Type 0 uses the fee colour, 1 the credit colour and any other value the primary text
        // colour, resolved below against the current theme.
        val colour = when (statementTransaction.type) {
            0 -> R.color.transaction_fee
            1 -> R.color.transaction_credit
            else -> R.color.textColorPrimary
        }
        binding.textviewTransactionItemAmount.setTextColor(resources.getColor(colour, itemView.context.theme))
    }
}
