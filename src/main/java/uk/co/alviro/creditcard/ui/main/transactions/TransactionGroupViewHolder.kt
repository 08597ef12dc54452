/*
 * Recycler row for a transaction group heading that shows the group's formatted total and its
 * date. bind stores the group so the click listener set in init can pass it to the
 * OnGroupClickListener. A tap before any non-null bind reports nothing and only clears
 * accessibility focus.
 */
package uk.co.alviro.creditcard.ui.main.transactions

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.recyclerview.widget.RecyclerView
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.ui.widgets.transactions.TransactionGroupTitle

class TransactionGroupViewHolder(
	view: TransactionGroupTitle,
	val onClick: TransactionsAdapter.OnGroupClickListener,
) : RecyclerView.ViewHolder(view) {

	init {
		view.setOnClickListener {
			onItemClick(this, it)
		}
	}

	private var group: TransactionGroupData? = null

	val data: TransactionGroupData?
		get() = group

	private fun onItemClick(holder: TransactionGroupViewHolder, view: View) {
		val item = holder.data
		item?.let { holder.onClick.onClick(it) }
		// Drop accessibility focus from the tapped row
		view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
	}

	/**
	 * A null argument is ignored, so the earlier group and its display stay as they were.
	 */
	fun bind(data: TransactionGroupData?) {
		data?.let {
			group = it
			(itemView as TransactionGroupTitle).apply {
				setTransactionGroupValue(data.totalAmount.formatCurrency())
				setTransactionGroupTitle(data.groupDate)
			}
		}
	}
}
