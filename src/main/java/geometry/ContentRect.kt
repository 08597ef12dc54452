package geometry

/**
 * A rectangle in pixels, edges as floats.
 */
data class ContentRect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    companion object {
        @JvmStatic
        fun empty(): ContentRect = ContentRect(0f, 0f, 0f, 0f)
    }
}
