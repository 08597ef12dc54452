package sizing

import android.content.Context

/** The display's size in pixels, read when created. */
class ScreenMetrics(context: Context) {
    val width: Int = context.resources.displayMetrics.widthPixels
    val height: Int = context.resources.displayMetrics.heightPixels
}
