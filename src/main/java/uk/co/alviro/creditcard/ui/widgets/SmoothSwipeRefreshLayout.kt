package uk.co.alviro.creditcard.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/**
 * SwipeRefreshLayout that stops intercepting a gesture once it moves horizontally
 * beyond the touch slop, so horizontally scrolling children receive it.
 *
 * It should be used in layouts containing swipe and touch events.
 */
class SmoothSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    private var downX: Float = 0.toFloat()
    private var touchSlop: Int = 0

    init {
        // The slop is scaled for the device density.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Records where the gesture started, as the origin for the horizontal check.
            MotionEvent.ACTION_DOWN -> downX = MotionEvent.obtain(event).x
            MotionEvent.ACTION_MOVE -> {
                // Vertical movement is not checked. With a slop of 8 px, a 9 px sideways drag
                // returns false, so the child keeps the gesture.
                if (abs(event.x - downX) > touchSlop) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
