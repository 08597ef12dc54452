package sizing

/** A page's size in pixels. */
data class PageSize(val width: Int, val height: Int) {

    /** This size scaled, aspect ratio kept, to the largest that fits within maxWidth by maxHeight. */
    fun scaledTo(maxWidth: Int, maxHeight: Int): PageSize {
        val scale = minOf(maxWidth.toFloat() / width, maxHeight.toFloat() / height)
        return PageSize(maxOf(1, (width * scale).toInt()), maxOf(1, (height * scale).toInt()))
    }
}
