/*
 * Passes each ViewPager scroll-progress update on to an optional callback, and does nothing more
 * than the base listener when the callback is null.
 */
package app.viewpager

import androidx.viewpager.widget.ViewPager
import imageload.PageScrollCallback

class PageScrollListener(private val callback: PageScrollCallback?) : ViewPager.SimpleOnPageChangeListener() {

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    callback?.onPageScrolled(position, positionOffset, positionOffsetPixels)
  }
}
