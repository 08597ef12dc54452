package uk.co.alviro.creditcard.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field
import app.support.logException

/**
 * A ViewPager that ignores all touch input, so pages change only through code.
 */
class NonSwipeViewPager(context: Context, set: AttributeSet?) : ViewPager(context, set) {
    private lateinit var scroller: FixedDurationScroller

    /**
     * It never intercepts, so child pages still receive their own touches.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean { return false }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean { return false }

    private inner class FixedDurationScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {
        private var duration = 500
        /**
         * The requested duration is ignored. Every page scroll lasts 500 ms.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, scrollDuration: Int) {
            super.startScroll(startX, startY, dx, dy, duration)
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            super.startScroll(startX, startY, dx, dy, duration)
        }
    }

    init {
        // Swap the pager's internal scroller so page changes always take a fixed duration
        try {
            // This replaces the pager's declared field "mScroller" by reflection. If the lookup or the set
            // fails, the error is logged and the pager keeps its default scroller.
            val viewPager: Field = ViewPager::class.java.getDeclaredField("mScroller")
            viewPager.isAccessible = true
            scroller = FixedDurationScroller(context, DecelerateInterpolator())
            viewPager.set(this, scroller)
        } catch (e: Exception) { e.logException() }
    }
}
