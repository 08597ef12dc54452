package uk.co.alviro.creditcard.ui.widgets

import android.graphics.Rect
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/*
    Class to use when changing the size of part of a TextView and keeping the baseline to
    only be bottom-aligned.
 */
class ScaledBaselineSpan(private val scale: Float) : MetricAffectingSpan() {

    private fun apply(ds: TextPaint) {
        val rect = Rect()
        ds.getTextBounds("1A",0, 2, rect)
        // This is the negative pixel height of the "1A" glyph bounds.
        var bottomOld = rect.top - rect.bottom

        ds.textSize = ds.textSize*scale

        ds.getTextBounds("1A",0, 2, rect)
        var bottomNew = rect.top - rect.bottom
        // The baseline shifts by the height change. A height of 20 scaled by 0.5 to 10 adds -10.
        ds.baselineShift += (bottomOld - bottomNew)
    }
    override fun updateDrawState(ds: TextPaint) = apply(ds)
    /**
     * Measure and draw apply the same shift, so layout and drawing agree.
     */
    override fun updateMeasureState(ds: TextPaint) = apply(ds)
}
