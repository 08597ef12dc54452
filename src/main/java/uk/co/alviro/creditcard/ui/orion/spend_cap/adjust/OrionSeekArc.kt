/*
 * Draws a spend-cap gauge on top of SeekArc: a full background track and a coloured progress arc
 * over it, both as round-capped strokes. Callers set the fill through setCapSetToFill, which
 * stores a sweep that the next onDraw uses.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat

import com.fd.accessplusecs.aqua.R
import com.triggertrap.seekarc.SeekArc

class OrionSeekArc(
        context: Context,
        attrs: AttributeSet
) : SeekArc(context, attrs) {

    private val trackPaint = Paint()
    private val progressPaint = Paint()
    private var progressSweep = 0f

    private fun initPaints() {
        // Configures the inherited SeekArc geometry, while the custom arcs in onDraw use
        // START_ANGLE and ANGLE_SWEEP instead.
        startAngle = 10
        sweepAngle = 340
        rotation = 0f
        setTouchInSide(false)

        trackPaint.color = ContextCompat.getColor(context, R.color.onBlack_secondaryDarkPurple)
        trackPaint.isAntiAlias = true
        trackPaint.style = Paint.Style.STROKE
        trackPaint.strokeCap = Paint.Cap.ROUND
        trackPaint.strokeWidth = dpToPx(TRACK_WIDTH)

        progressPaint.color = ContextCompat.getColor(context, R.color.colorPrimary)
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.strokeWidth = dpToPx(TRACK_WIDTH)
    }

    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }

    override fun onDraw(canvas: Canvas) {
        // The track is drawn first and the progress over it, then super, so the library's own
        // drawing lands last.
        canvas.drawArc(arcRect!!, START_ANGLE.toFloat(), ANGLE_SWEEP, false, trackPaint)
        canvas.drawArc(arcRect!!, START_ANGLE.toFloat(), progressSweep, false, progressPaint)
        super.onDraw(canvas)
    }

    // Maps a 0..100 fill percentage onto the arc sweep
    fun setCapSetToFill(capRead: Int) {
        // ANGLE_SWEEP / 100 is 3.4 degrees per percent, so 50 gives 170 and 100 fills the whole
        // 340-degree track; nothing clamps capRead.
        progressSweep = ANGLE_SWEEP / 100 * capRead
    }

    companion object {
        private const val TRACK_WIDTH = 21f
        private const val START_ANGLE = -80
        private const val ANGLE_SWEEP = 340f
    }

    /**
     * This block comes after the paint properties, so they already exist when initPaints
     * configures them.
     */
    init {
        initPaints()
    }
}
