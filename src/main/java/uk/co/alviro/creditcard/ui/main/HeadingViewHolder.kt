package uk.co.alviro.creditcard.ui.main

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Section heading row of a list: a single TextView. */
class HeadingViewHolder(private val view: TextView) : RecyclerView.ViewHolder(view) {
    fun bindHeading(text: String) {
        view.text = text
    }
}
