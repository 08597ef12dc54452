/*
 * A PageScrollCallback whose four overrides do nothing, for callers that require a callback but
 * ignore its events.
 */
package imageload

import android.widget.ImageView

class ImageLoadCallbackAdapter : PageScrollCallback {
    override fun onLoadComplete() {}
    override fun onProgress(progress: Int, total: Float, resourceId: Int) {}
    override fun loadImage(imageView: ImageView, imageUrl: String) {}
    override fun onLoadFailed() {}
}
