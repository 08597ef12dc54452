/*
 * Turns ViewPager page-change events into a single callback that receives the selected page index,
 * ignoring scroll progress and state changes.
 */
package uk.co.alviro.creditcard.ui.main.mycard

import androidx.viewpager.widget.ViewPager

class PageSelectedListener(private val pageSelected: (Int) -> Unit) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        pageSelected(position)
    }
}
