/*
 * Layout manager for the carousel that narrows each child so the next item shows at the edge.
 * Every layout params object it creates, whether default, read from XML attributes or converted
 * from other params, gets its width set from the RecyclerView's current width when the orientation
 * is horizontal.
 */
package uk.co.alviro.creditcard.ui.widgets.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CarouselPeekingLinearLayoutManager(
    context: Context?,
    orientation: Int = HORIZONTAL,
    peek: Int?,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    // Share of the layout width given to each item so the next one peeks in
    private val peekScale: Float

    init {
        // CarouselView passes the adapter's item count as peek. A single item therefore takes 98%
        // of the width and several items take 90%, e.g. 972 px of a 1080 px view.
        peekScale = if (peek != 1) 0.9f else 0.98f
    }

    private val layoutWidth: Int
        get() = width

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return applyPeekWidth(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return applyPeekWidth(super.generateLayoutParams(c, attrs))
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return applyPeekWidth(super.generateLayoutParams(lp))
    }

    private fun applyPeekWidth(layoutParams: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        if (orientation == HORIZONTAL) {
            layoutParams.width = (layoutWidth * peekScale).toInt()
        }
        return layoutParams
    }

}
