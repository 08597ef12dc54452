package carousel

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.Math as FloatMath

/**
 * Draws one short round-capped stroke per page near the bottom of the list, with the current page
 * drawn over in the active colour.
 */
@Suppress("MagicNumber")
class PageIndicatorDecoration(
    @ColorInt private val activeColor: Int,
    @ColorInt private val inactiveColor: Int
) : RecyclerView.ItemDecoration() {
    private val density = Resources.getSystem().displayMetrics.density

    private val paint: Paint

    private val interpolator = AccelerateDecelerateInterpolator()

    private val bottomMargin = (32 * density).toInt()
    /**
     * Round caps add half the stroke at each end, so a 1dp line with an 8dp stroke shows as a 9dp
     * by 8dp dot.
     */
    private val strokeWidth = 8 * density

    private val dotWidth = 1 * density
    private val dotSpacing = 16 * dotWidth

    init {
        paint = Paint()
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = strokeWidth

        paint.style = Paint.Style.STROKE

        paint.isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val adapter = parent.adapter
        // With no adapter the count is 0 and no dots are drawn.
        val itemCount = if (adapter == null) {
            0
        } else {
            // a single page needs no indicator
            if (adapter.itemCount == 1) {
                return
            }
            adapter.itemCount
        }

        // center horizontally, calculate width and subtract half from center
        val totalLength = dotWidth * itemCount + dotSpacing * FloatMath.max(0, itemCount - 1)
        // For example, at density 2 with 3 pages, dots are 2px and gaps 32px, so the total is 70px
        // and the row starts (width - 70) / 2 from the left.
        val startX = (parent.width - totalLength) / 2f

        // This is 16dp above the bottom edge, inside the 24dp added by getItemOffsets.
        val startY = parent.height - bottomMargin / 2f


        // draw an inactive circle for every item
        drawInactiveDots(c, startX, startY, itemCount)

        // find active page (which should be highlighted)
        val layoutManager = parent.layoutManager as LinearLayoutManager
        // find offset of active page (if the user is scrolling)
        val activePos = layoutManager.findFirstVisibleItemPosition()
        if (activePos == RecyclerView.NO_POSITION) {
            return
        }
        val activeChild = layoutManager.findViewByPosition(activePos)
        val left = activeChild!!.left*-1.0f
        val width = activeChild.width.toFloat()

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        val progress = interpolator.getInterpolation(left / width)

        drawActiveDot(c, startX, startY, activePos, progress)
    }

    /**
     * @param progress will be a value of [0, 1] depending on scroll position
     */
    private fun drawActiveDot(
        c: Canvas,
        startX: Float,
        startY: Float,
        activePosition: Int,
        progress: Float
    ) {
        // width of item indicator including padding
        val singleItem = dotWidth + dotSpacing

        // The Paint is shared, so the colour is set before each pass, and the active dot drawn
        // after the inactive ones covers one of them.
        paint.color = activeColor

        if (progress == 0f) {
            // we are at rest, draw simple active dot
            val currentX = startX + singleItem * activePosition

            c.drawLine(currentX, startY, currentX + dotWidth, startY, paint)
        } else {
            // we are in between two items, extend active dot towards next item
            val currentX = startX + singleItem * activePosition


            // For example, with progress 0.5 and a 2px dot, the stroke runs from currentX + 1 to
            // currentX + 2.
            c.drawLine(currentX + progress * dotWidth, startY, currentX + dotWidth, startY, paint)
            c.drawLine(currentX + singleItem, startY, currentX + singleItem + progress * dotWidth, startY, paint)
        }
    }

    private fun drawInactiveDots(c: Canvas, startX: Float, startY: Float, itemCount: Int) {
        // width of item indicator including padding
        val itemWidth = dotWidth + dotSpacing

        var currentX = startX

        paint.color = inactiveColor
        repeat(itemCount) {
            c.drawLine(currentX, startY, currentX + dotWidth, startY, paint)
            currentX += itemWidth
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The space is reserved only when more than one page exists, matching the early return for
        // a single page.
        if ((parent.adapter ?: return).itemCount > 1)
            outRect.bottom = (24 * density).toInt()
    }
}
