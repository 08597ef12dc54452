/*
 * Paints a header view over the top of the list for the adapter item in the first child slot. On
 * each onDrawOver pass it reads that child's adapter position, gets a value from the listener's
 * getItemType and passes it to createHeaderView. There a layout is inflated and bound, then
 * measured against the RecyclerView, laid out at the origin and drawn. A fresh header view is
 * inflated on every draw pass.
 */
package uk.co.alviro.creditcard.ui.orion.account_summary

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws in onDrawOver, so the header is painted above the list items.
 */
class StickyHeaderDecoration(private val listener: AccountSummaryItemCallbacks) : RecyclerView.ItemDecoration() {
    /**
     * Last measured header height; it is set during measuring and used as the bottom edge when
     * laying the header out.
     */
    private var headerHeight = 0

    private fun drawHeader(canvas: Canvas, view: View) {
        // save and restore keep the canvas state the RecyclerView uses for later drawing
        // unchanged.
        canvas.save()
        canvas.translate(0.0f, 0.0f)
        view.draw(canvas)
        canvas.restore()
    }

    private fun measureAndLayoutHeader(viewGroup: ViewGroup, view: View) {
        // getChildMeasureSpec subtracts the parent's padding and resolves each size against the
        // header's own layoutParams width and height.
        view.measure(
            ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(viewGroup.width, 1073741824),
                viewGroup.paddingLeft + viewGroup.paddingRight,
                view.layoutParams.width
            ),
            ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(viewGroup.height, 0),
                viewGroup.paddingTop + viewGroup.paddingBottom,
                view.layoutParams.height
            )
        )
        headerHeight = view.measuredHeight
        // Laid out at (0, 0), so the header is drawn at the RecyclerView's top-left corner
        // whatever its padding.
        view.layout(0, 0, view.measuredWidth, headerHeight)
    }

    private fun createHeaderView(position: Int, recyclerView: RecyclerView): View {
        // The incoming value is handed to getItemCount, whose result is inflated as a layout
        // resource, then to bindItem with the new view.
        val headerLayout = listener.getItemCount(position)
        // With attachToRoot false the view is not added to the RecyclerView; it is only drawn onto
        // the canvas.
        val newView = LayoutInflater.from(recyclerView.context).inflate(headerLayout, recyclerView, false)
        listener.bindItem(newView, position)
        return newView
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // An empty list has no child at index 0, so nothing is drawn.
        val childAt = parent.getChildAt(0) ?: return
        val childAdapterPosition = parent.getChildAdapterPosition(childAt)
        // A child without an adapter position (-1) is skipped, and so is every case where
        // isEnabled returns true.
        if (childAdapterPosition != -1 && !listener.isEnabled()) {
            val header = createHeaderView(listener.getItemType(childAdapterPosition), parent)
            measureAndLayoutHeader(parent, header)
            drawHeader(c, header)
        }
    }
}
