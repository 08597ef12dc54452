/*
 * Recycler view holder wrapping a plain TextView whose text is replaced by bindText.
 */
package uk.co.alviro.creditcard.ui.main.transactions

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TextViewHolder(view: TextView) : RecyclerView.ViewHolder(view) {
	private val textView = view
	fun bindText(text: String) {
		textView.text = text
	}
}
