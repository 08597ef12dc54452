/*
 * Fades and shrinks ViewPager pages according to how far each one sits from the current scroll
 * position. It derives that offset from the page's layout position, not from the supplied position
 * argument.
 */
package uk.co.alviro.creditcard.ui.main.mycard

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

class ZoomOutPageTransformer(private val viewpager: ViewPager) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val pageWidth = viewpager.measuredWidth - viewpager.paddingLeft - viewpager.paddingRight
        // Offset measured in page widths: 0 for the centred page, -1 one page left, 1 one page
        // right.
        val pageOffset = (page.left - (viewpager.scrollX + viewpager.paddingLeft)).toFloat() / pageWidth.toFloat()

        page.alpha = abs(abs(pageOffset) - 1) + .5f

        when {
            pageOffset < -1 -> {
                page.translationY = 0f
                page.scaleX = .7f
                page.scaleY = .7f
            }
            pageOffset <= 1 ->{
                // Scale never drops below 0.7: offset 0.2 gives 0.8, while offset 0.5 gives 0.7.
                val scaleFactor = max(.7f, 1 - abs(pageOffset))
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
            }
            else -> {
                page.translationY = 0f
                page.scaleX = .7f
                page.scaleY = .7f
            }
        }
    }
}
