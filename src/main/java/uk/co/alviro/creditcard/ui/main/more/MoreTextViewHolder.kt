/*
 * Wraps a plain TextView row in the more list and sets its text when bound.
 */
package uk.co.alviro.creditcard.ui.main.more

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class MoreTextViewHolder(
    private val view: TextView
) : RecyclerView.ViewHolder(view) {

    fun bindText(text: String) {
        view.text = text
    }
}
