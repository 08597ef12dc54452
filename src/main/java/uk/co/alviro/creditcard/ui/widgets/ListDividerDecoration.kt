/*
 * Draws the platform's default list divider under each visible RecyclerView row except the
 * adapter's last item. The divider spans the list width inside its left and right padding.
 */
package uk.co.alviro.creditcard.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

class ListDividerDecoration(
        context: Context,
        orientation: Int
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = DividerItemDecoration(context, orientation).drawable

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val adapter = parent.adapter!!
        // With n items, positions 0 to n-2 get a divider; for example, 5 items draw dividers under
        // positions 0 to 3, and one or zero items draw none.
        val realCount = adapter.itemCount - 1

        if (realCount > 0) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                // A child with no adapter position reports -1 (NO_POSITION), which falls outside
                // the range, so it gets no divider.
                if (child != null && parent.getChildAdapterPosition(child) in 0 until realCount) {
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    val top = child.bottom + params.bottomMargin
                    val bottom = top + (divider?.intrinsicHeight ?: 0)
                    divider?.setBounds(left, top, right, bottom)
                    divider?.draw(canvas)
                }
            }
        }
    }
}
