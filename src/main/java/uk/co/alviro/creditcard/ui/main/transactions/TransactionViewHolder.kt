/*
 * Recycler row for one statement transaction, filling a TransactionItem from its description,
 * amount and category. bind keeps the transaction for the click handler set in init, which passes
 * it to the optional listener and then clears accessibility focus from the row. The category picks
 * the icon, the highlight and the value colour, and only pending items get a date line.
 */
package uk.co.alviro.creditcard.ui.main.transactions

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.fd.accessplusecs.aqua.R
import java.util.Locale
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.ui.widgets.transactions.TransactionItem
import androidx.core.content.res.ResourcesCompat

class TransactionViewHolder(
	view: TransactionItem,
	private val listener: TransactionsAdapter.OnTransactionClickListener?,
) : RecyclerView.ViewHolder(view) {

	init {
		view.setOnClickListener {
			onItemClick(this, it)
		}
	}

	private var transaction: StatementTransaction? = null

	private fun onItemClick(holder: TransactionViewHolder, view: View) {
		val item = holder.transaction
		item?.let {
			holder.listener?.onItemClick(item)
		}
		// Drop accessibility focus from the tapped row
		view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
	}

	/**
	 * Pending, fee and credit each get their own icon, and every other category falls back to the
	 * standard transaction icon.
	 */
	@DrawableRes
	private fun getIconForCategory(category: TransactionCategory): Int {
		return when (category) {
			TransactionCategory.PENDING -> R.drawable.ic_small_pending
			TransactionCategory.FEE -> R.drawable.ic_small_fee
			TransactionCategory.CREDIT -> R.drawable.ic_small_payment_in
			else -> R.drawable.ic_small_standard_transaction
		}
	}

	fun bind(transaction: StatementTransaction?) {
		transaction?.let {
			this.transaction = it
			(itemView as TransactionItem).apply {
				// Lowercases the text and then capitalizes the first letter, so "COFFEE SHOP"
				// becomes "Coffee shop".
				setTransactionTitle(transaction.description.lowercase().capitalize(Locale.ROOT))
				if (transaction.category == TransactionCategory.PENDING) {
					val date = transaction.dateWithDayMonth
					setTransactionDescription(date)
				}
				setHighlighted(transaction.category == TransactionCategory.PENDING)
				setTransactionValue(transaction.amount.formatCurrency())
				setTransactionIcon(getIconForCategory(transaction.category))
				// The colour is chosen from the enum constant's name string, such as "FEE".
				setTransactionValueColour(transaction.category.name)
				ResourcesCompat.getFont(context, R.font.roboto)?.let {
					setFont(it)
				}
			}
		}
	}
}
