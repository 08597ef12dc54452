package uk.co.alviro.creditcard.ui.widgets

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Draws a horizontal level bar with rounded corners.
 * The filled part is drawn in proportion to the level across the bounds width.
 *
 * @param primaryColor - progress bar color
 * @param secondaryColor - progress is 100%  bar color
 * @param backgroundColor - background color
 */
class LevelBarDrawable(
        private val primaryColor: Int,
        private val secondaryColor: Int,
        private val backgroundColor: Int
) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    /**
     * Alpha and colour filters are ignored. The colours given are drawn as they are.
     */
    override fun setAlpha(alpha: Int) {
        // No-op
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // No-op
    }

    /**
     * Translucent because the rounded corners leave transparent pixels.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun draw(canvas: Canvas) {
        // Drawable levels run 0 to 10000, so this is 0 to 1000 and is scaled to the bounds width below.
        // Level 5000 fills half the width.
        val level = level / 10f
        val bounds = bounds
        // The radius is half the full bounds height, while the bar is height / 1.5. Bounds 30 high
        // give a bar 20 high with radius 15.
        val corner = bounds.height() / 2f

        // Drawn from (0, 0); bounds.left and bounds.top are not applied.
        rect.set(0f, 0f, bounds.width().toFloat(), bounds.height() / 1.5f)

        paint.color = backgroundColor
        canvas.drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, corner, corner, paint)

        // secondaryColor is used only at a raw level of 10000 (full).
        paint.color = if (level < 1000) primaryColor else secondaryColor
        canvas.drawRoundRect(rect.left, rect.top, rect.right * level / 1000f, rect.bottom, corner, corner, paint)
    }

    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        // Returning true reports that the drawing changed.
        return true
    }
}
