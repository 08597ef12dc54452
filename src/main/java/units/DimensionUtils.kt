package units

import android.content.res.Resources

object DimensionUtils {
    /** Density-independent pixels to pixels, by the device's display density. */
    @JvmStatic
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
