/*
 * RecyclerView for a horizontal card carousel that moves one page at a time. bindAdapter must be
 * called to set the adapter, the peeking layout manager, a page indicator decoration and a
 * PagerSnapHelper. The idle-scroll callback in init casts the layout manager to
 * LinearLayoutManager, which that call provides. Indicator colors come from theme attributes read
 * once at construction. autoScroll gives a partial nudge that shows further items exist.
 */
package uk.co.alviro.creditcard.ui.widgets.carousel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import carousel.PageIndicatorDecoration
import uk.co.alviro.creditcard.ui.widgets.WidgetStyleableIds

class CarouselView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
  private var itemScrolledListener: OnItemScrolledListener? = null
    private var primaryColor: Int = 0
    private var secondaryColor: Int = 0
    private var snapHelper: androidx.recyclerview.widget.PagerSnapHelper? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        val array = context.theme.obtainStyledAttributes(attrs, WidgetStyleableIds.carouselView, 0, 0)
        var primaryColor = Color.parseColor("#0602A6")
        var secondaryColor = Color.parseColor("#33808080")
        // If reading either color throws, the error is dropped and the defaults are kept. The
        // finally block stores whichever values were reached and always recycles the TypedArray.
        try {
            primaryColor = array.getColor(WidgetStyleableIds.carouselViewPrimaryColor, primaryColor)
            secondaryColor = array.getColor(WidgetStyleableIds.carouselViewSecondaryColor, secondaryColor)
        } catch (ex: Exception) {
        } finally {
            this.primaryColor = primaryColor
            this.secondaryColor = secondaryColor
            array.recycle()
        }

        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lm = layoutManager as LinearLayoutManager
                    // Fires only once a scroll settles with the first visible item past position
                    // 0, so settling back on the first item reports nothing.
                    if (lm.findFirstVisibleItemPosition() > 0) {
                        itemScrolledListener?.onItemScrolled()
                    }
                }
            }
        })
    }

    fun bindAdapter(adapterToBind: Adapter<ViewHolder>) {
        adapter = adapterToBind
        val layoutManager1 = CarouselPeekingLinearLayoutManager(context, HORIZONTAL,
                adapter?.itemCount)
        layoutManager = layoutManager1
        // Checking the decoration count keeps repeated binds from stacking indicators.
        if (itemDecorationCount == 0) {
            val indicator = PageIndicatorDecoration(primaryColor, secondaryColor)
            addItemDecoration(indicator)
        }

        // Clears any fling listener before the snap helper attaches, on every bind including repeats.
        snapHelper?.attachToRecyclerView(null)
        // SnapHelper.attachToRecyclerView throws IllegalStateException if another fling listener
        // is already set.
        onFlingListener = null
        snapHelper = androidx.recyclerview.widget.PagerSnapHelper().also { it.attachToRecyclerView(this) }
    }

    fun autoScroll(duration: Int = 500, delay: Long = 0) {
        // Scrolls 40% of the measured width after delay ms, e.g. 432 px on a 1080 px view. Nothing
        // happens with zero or one item.
        if (adapter?.itemCount ?: 0 > 1) {
            postDelayed({ this.smoothScrollBy((measuredWidth * 0.4).toInt(), 0, AccelerateInterpolator(), duration) }, delay)
        }
    }

    interface OnItemScrolledListener {
        fun onItemScrolled()
    }

    fun setOnItemScrolledListener(onItemScrolledListener: OnItemScrolledListener) {
        itemScrolledListener = onItemScrolledListener
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return false
    }

}
