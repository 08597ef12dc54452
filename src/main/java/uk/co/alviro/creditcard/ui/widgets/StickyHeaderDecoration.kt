/*
 * Draws a copy of the section header for the topmost visible list item over the top of a
 * RecyclerView, and turns taps on that copy into group clicks. onDrawOver finds the header
 * position at or above the first child, then obtainHeaderView builds and caches a detached view
 * holder for it. The header is drawn at the top, or shifted up when the next header touches its
 * bottom edge. The cached pair in currentHeader is shared by drawing, touch interception and the
 * gesture listener, and is cleared on adapter and layout changes so the next draw rebuilds it.
 */
package uk.co.alviro.creditcard.ui.widgets

import android.graphics.Canvas
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import uk.co.alviro.creditcard.ui.main.transactions.TransactionGroupViewHolder
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsAdapter

class StickyHeaderDecoration(
    parent: RecyclerView,
    private val isHeader: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {
    //current sticky header view holder
    private var currentHeader: Pair<Int, RecyclerView.ViewHolder>? = null
    private val gestureDetector = GestureDetectorCompat(
        parent.context,
        HeaderGestureListener()
    )

    /**
     * Set through setOnGroupClickListener; while null, taps on the header are still consumed but
     * reported nowhere.
     */
    private var clickListener: TransactionsAdapter.OnGroupClickListener? = null

    init {
        // With long press disabled, a slow press and release is still reported to
        // onSingleTapConfirmed.
        gestureDetector.setIsLongpressEnabled(false)
        // The adapter is read once here, so the observer attaches only if the adapter was set
        // before this decoration was made; only onChanged clears the cache, not item range
        // notifications.
        val adapter = parent.adapter
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                currentHeader = null
            }
        })
        // Any change to the list's bounds clears the cache so the header is measured again at the
        // new width.
        parent.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            currentHeader = null
        }
        parent.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                val topChild = parent.getChildAt(0) ?: return false
                val topChildPosition = parent.getChildAdapterPosition(topChild)
                if (topChildPosition == RecyclerView.NO_POSITION) {
                    return false
                }

                // This local holds the header View and hides the cached pair field of the same
                // name.
                val currentHeader = obtainHeaderView(topChildPosition, parent) ?: return false
                val childAtOffset = findChildUnder(parent, currentHeader.bottom)
                // When a header is pushing the drawn one up, the visible part ends at that
                // header's top, otherwise at the drawn header's bottom; e.g. header bottom 48 and
                // next header top 30 give 30.
                val contactPoint =
                    childAtOffset?.let { child ->
                        if (isHeader(parent.getChildAdapterPosition(child))) {
                            child.top
                        } else currentHeader.bottom
                    } ?: currentHeader.bottom

                // Only ACTION_UP is intercepted, so down and move still reach the list for
                // scrolling while the release is taken from the item under the header.
                if (event.y < contactPoint) {
                    gestureDetector.onTouchEvent(event)
                    return event.actionMasked == MotionEvent.ACTION_UP
                }
                return false
            }
        })
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition: Int = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }
        val currentHeader = obtainHeaderView(topChildPosition, parent) ?: return
        // If no child covers the header's bottom edge, nothing is drawn this frame.
        val childInContact = findChildUnder(parent, currentHeader.bottom) ?: return
        val childAdapterPosition = parent.getChildAdapterPosition(childInContact)
        if (childAdapterPosition == RecyclerView.NO_POSITION) {
            return
        }

        if (isHeader(childAdapterPosition)) {
            drawPushedHeader(c, currentHeader, childInContact)
        } else {
            drawHeader(c, currentHeader)
        }
    }

    fun setOnGroupClickListener(clickListener: TransactionsAdapter.OnGroupClickListener) {
        this.clickListener = clickListener
    }

    private fun drawHeader(c: Canvas, header: View) {
        c.save()
        c.translate(0f, 0f)
        header.draw(c)
        c.restore()
    }

    /**
     * Sizes the header to the list's width less horizontal padding, with its height free, and lays
     * it out at 0,0 so it draws from the canvas top; header.layoutParams is read directly, so the
     * item view must carry layout params.
     */
    private fun measureAndLayout(rv: ViewGroup, header: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(
            widthSpec,
            rv.paddingLeft + rv.paddingRight,
            header.layoutParams.width
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightSpec,
            rv.paddingTop + rv.paddingBottom,
            header.layoutParams.height
        )
        header.measure(childWidth, childHeight)
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    }

    /**
     * Returns the first child whose decorated bounds, margins included, contain the y value, top
     * inclusive and bottom exclusive; e.g. for 48, a child spanning 40..100 matches and one
     * spanning 0..48 does not.
     */
    private fun findChildUnder(parent: RecyclerView, bottom: Int): View? {
        val childCount = parent.childCount
        if (childCount > 0) {
            var i = 0
            while (true) {
                val child: View = parent.getChildAt(i)
                val rect = Rect()
                parent.getDecoratedBoundsWithMargins(child, rect)
                if (rect.bottom > bottom && rect.top <= bottom) {
                    return child
                }
                if (++i >= childCount) {
                    break
                }
            }
        }
        return null
    }

    /**
     * Walks back to the nearest header; e.g. headers at 0 and 5 and position 7 give 5. If none is
     * found it returns 0 whether or not 0 is a header.
     */
    private fun findHeaderPosition(position: Int): Int {
        var headerPosition = position
        while (!isHeader(headerPosition)) {
            headerPosition--
            if (headerPosition < 0) {
                headerPosition = 0
                break
            }
        }
        return headerPosition
    }

    /**
     * Reuses the cached view while both header position and view type match; otherwise creates and
     * binds a holder outside the list's recycling, measures it and caches it.
     */
    private fun obtainHeaderView(position: Int, parent: RecyclerView): View? {
        val adapter = parent.adapter?: return null
        val headerPosition = findHeaderPosition(position)
        val headerViewType = adapter.getItemViewType(headerPosition)
        // if there is no view holder for header position, or the view holder does not match view
        // type expected for header view holder
        if (currentHeader?.first != headerPosition || currentHeader?.second?.itemViewType != headerViewType) {
            val header = adapter.createViewHolder(parent, headerViewType)
            adapter.bindViewHolder(header, headerPosition)
            measureAndLayout(parent, header.itemView)
            currentHeader = Pair(headerPosition, header)
        }
        return currentHeader?.second?.itemView
    }

    /**
     * Moves the header up so its bottom meets the next header's top; e.g. top 30 and height 48
     * give translateY -18.
     */
    private fun drawPushedHeader(canvas: Canvas, drawnHeader: View, childInContact: View) {
        canvas.save()
        val translateY = (childInContact.top - drawnHeader.height).toFloat()
        canvas.translate(0f, translateY)
        drawnHeader.draw(canvas)
        canvas.restore()
    }

    inner class HeaderGestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Fires after the double-tap timeout; only a TransactionGroupViewHolder with non-null data
         * reaches the listener.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (currentHeader?.second is TransactionGroupViewHolder) {
                val holder = currentHeader!!.second as TransactionGroupViewHolder
                holder.data?.let { data ->
                    clickListener?.onClick(data)
                }
            }
            return true
        }
    }
}
