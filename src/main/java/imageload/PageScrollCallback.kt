package imageload

import android.widget.ImageView

/**
 * Hears page scrolls and image loading in a paged view; each event is ignored unless overridden.
 */
interface PageScrollCallback {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    fun onLoadComplete() {}
    fun onProgress(progress: Int, total: Float, resourceId: Int) {}
    fun loadImage(imageView: ImageView, imageUrl: String) {}
    fun onPageSelected() {}
    fun onPageHidden() {}
    fun onLoadFailed() {}
}
