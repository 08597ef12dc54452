/*
 * Draws a credit score gauge: five coloured bands along the upper half of a circle, the
 * three-digit score, a last-updated line with min and max labels, and an optional rounded badge
 * with an arrow for the points change. Values come from XML attributes at construction and from
 * the public setters. onMeasure fixes the height at 0.625 of the width. onSizeChanged derives the
 * arc square, text positions and paint sizes from the size. onDraw then recomputes the badge
 * geometry, paints everything and rebuilds the contentDescription. Each ScoreRange reads the
 * view's currentScore to decide how much of its band to fill.
 */
package uk.co.alviro.creditcard.ui.widgets.creditscore

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.ui.widgets.WidgetStyleableIds
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max

class CreditScoreWidgetView : View {
  /**
   * Shared by all five band segments; only its color changes between drawArc calls.
   */
  private var arcPaint: Paint = Paint()
    private var lastUpdatedPaint: Paint = Paint()
    private var rangeLabelPaint: Paint = Paint()
    private var scorePaint: Paint = Paint()
    private var subtitlePaint: Paint = Paint()
    private var pointsChangePaint: Paint = Paint()
    private var roundRectPaint: Paint = Paint()
    /**
     * top, bottom, left and right bound the square the arc is drawn in and are set in
     * onSizeChanged. top is also reused as a vertical unit for the points badge.
     */
    private var top: Float = 0.toFloat()
    private var bottom: Float = 0.toFloat()
    private var currentScore: Int = 0
    private var pointsChangeValue: Int = 0
    /**
     * pointsChangeValue holds only the magnitude, and this flag carries the sign.
     */
    private var pointsChangeNegative: Boolean = false
    private var isGrayScale: Boolean = false
    private var rectLeft: Float = 0.toFloat()
    private var rectRight: Float = 0.toFloat()
    private var radius: Float = 0.toFloat()
    private var chartWidth: Float = 0.toFloat()
    private var chartSize: Float = 0.toFloat()
    private var leftMargin: Float = 0.toFloat()
    private var centerX: Float = 0.toFloat()
    private var labelY: Float = 0.toFloat()
    private var scoreY: Float = 0.toFloat()
    private var cornerRadius = 44f
    private var left: Float = 0.toFloat()
    private var right: Float = 0.toFloat()
    private var progressColor = -0xff0100
    private var currentScoreColor = -0xffff01
    private var lastUpdated: String = ""
    /**
     * Replaced in setPaintParameters; also sets the badge padding and the arrow barb length.
     */
    private var textPadding = 16
    private var pointsChangeText: String = ""
    private var pointsChangeX: Float = 0.toFloat()
    private var pointsChangeY: Float = 0.toFloat()
    private var arrowX: Float = 0.toFloat()
    private var arrowStartY: Float = 0.toFloat()
    private var arrowEndY: Float = 0.toFloat()
    private var rectTop: Float = 0.toFloat()
    private var rectBottom: Float = 0.toFloat()
    private var rect = RectF()
    private var pointsRect = RectF()
    private var arrowPaint: Paint = Paint()
    /**
     * Ascending bands where each max is the next band's min. onDraw reads only indexes 0 to 4, one
     * per arc segment.
     */
    private val ranges = listOf(
            ScoreRange(0, 550),
            ScoreRange(550, 565),
            ScoreRange(565, 603),
            ScoreRange(603, 627),
            ScoreRange(627, 710))

    /**
     * Uses the left/top/right/bottom square from onSizeChanged. Angle 0 is the 3 o'clock
     * direction, and negative angles lie above the centre.
     */
    private fun drawScoreArc(startAngle: Float, sweepAngle: Float, canvas: Canvas,
                             color: Int) {
        rect.set(left, top, right, bottom)
        arcPaint.color = color
        canvas.drawArc(rect, startAngle, sweepAngle, false, arcPaint)
    }

    /**
     * For PARTIAL, the whole segment is painted in the empty color first and the filled part is
     * drawn over it from the same start. For example, progress 0.5 gives a 14.5 degree fill on the
     * 29 degree track.
     */
    private fun drawRangeArc(startAngle: Float, sweepAngle: Float, canvas: Canvas,
                             state: State, partialSweep: Float) {
        when (state) {
            State.FULL -> drawScoreArc(startAngle, sweepAngle, canvas,
                    if (isGrayScale) ContextCompat.getColor(context, R.color.grayScale) else progressColor)
            State.EMPTY -> drawScoreArc(startAngle, sweepAngle, canvas,
                    ContextCompat.getColor(context, R.color.emptyArc))
            State.PARTIAL -> {
                drawScoreArc(startAngle, sweepAngle, canvas,
                        ContextCompat.getColor(context, R.color.emptyArc))
                drawScoreArc(startAngle, partialSweep, canvas,
                        if (isGrayScale) ContextCompat.getColor(context, R.color.grayScale) else progressColor)
            }
        }
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Sets base paint styles, most of whose widths and text sizes setPaintParameters later
     * overwrites. Styleable attributes are read only when attrs is non-null.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        arcPaint.strokeWidth = 30f
        arcPaint.isAntiAlias = true
        arcPaint.strokeCap = Paint.Cap.ROUND
        arcPaint.style = Paint.Style.STROKE

        lastUpdatedPaint.color = ContextCompat.getColor(context, R.color.labelText)
        lastUpdatedPaint.strokeWidth = 10f
        lastUpdatedPaint.textSize = 32f
        lastUpdatedPaint.isAntiAlias = true

        rangeLabelPaint.color = ContextCompat.getColor(context, R.color.labelText)
        rangeLabelPaint.strokeWidth = 10f
        rangeLabelPaint.textSize = 46f
        rangeLabelPaint.isAntiAlias = true

        scorePaint.strokeWidth = 20f
        scorePaint.textSize = 180f
        scorePaint.isAntiAlias = true
        scorePaint.typeface = Typeface.DEFAULT_BOLD

        subtitlePaint.color = Color.BLACK
        subtitlePaint.strokeWidth = 20f
        subtitlePaint.textSize = 35f
        subtitlePaint.isAntiAlias = true
        subtitlePaint.typeface = Typeface.DEFAULT_BOLD

        pointsChangePaint.color = ContextCompat.getColor(context, R.color.pointsChangeText)
        pointsChangePaint.strokeWidth = 12f
        pointsChangePaint.textSize = 34f
        pointsChangePaint.isAntiAlias = true
        pointsChangePaint.typeface = Typeface.DEFAULT_BOLD

        roundRectPaint.color = ContextCompat.getColor(context, R.color.grayScale)
        roundRectPaint.isAntiAlias = true
        roundRectPaint.strokeWidth = 2f
        roundRectPaint.style = Paint.Style.STROKE

        arrowPaint.style = Paint.Style.STROKE
        arrowPaint.strokeWidth = 3f

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs,
                    WidgetStyleableIds.creditScoreWidgetView)
            // Without attrs, these colors keep their field defaults and scorePaint gets no color
            // here. onDraw and the arrow methods set their paint colors before use.
            progressColor = a.getColor(WidgetStyleableIds.creditScoreWidgetViewProgressColor, -0xff0001)
            currentScoreColor = a.getColor(WidgetStyleableIds.creditScoreWidgetViewScoreColor, -0xffff01)
            // A missing attribute falls back to a string resource, so lastUpdated is never null.
            lastUpdated = a.getString(WidgetStyleableIds.creditScoreWidgetViewLastUpdated)
                    ?: context.getString(R.string.defaultLastUpdatedDate)
            currentScore = a.getInt(WidgetStyleableIds.creditScoreWidgetViewScore, 0)
            pointsChangeValue = a.getInt(WidgetStyleableIds.creditScoreWidgetViewPointsChange, 0)
            pointsChangeNegative = a.getBoolean(WidgetStyleableIds.creditScoreWidgetViewPointsDown, false)

            scorePaint.color = currentScoreColor
            arrowPaint.color = progressColor
            a.recycle()
        }
    }

    /**
     * Width is the spec size raised to at least 240 plus padding, whatever the spec mode. Height
     * is 0.625 of that, e.g. 800 px wide gives 500 px tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = resolveWidth(
                suggestedMinimumWidth + paddingLeft + paddingRight, widthMeasureSpec
        )
        setMeasuredDimension(width, (width * 0.625).toInt())
    }

    private fun resolveWidth(size: Int, measureSpec: Int): Int {
        return MeasureSpec.getSize(measureSpec).coerceAtLeast(size)
    }

    override fun getSuggestedMinimumWidth(): Int {
        return 240
    }

    /**
     * 150 is 240 × 0.625, the same ratio onMeasure imposes.
     */
    override fun getSuggestedMinimumHeight(): Int {
        return 150
    }

    @SuppressLint("DrawAllocation")
    private fun computeLayout() {
        pointsChangeText = context.getString(R.string.pointsChange, pointsChangeValue)
        val textWidth = pointsChangePaint.measureText(pointsChangeText)
        val singleSpaceWidth = pointsChangePaint.measureText(" ")
        // Width is the text plus two paddings plus four spaces, centred on centerX. With 100 px
        // text, 16 px padding and 10 px spaces the badge is 172 px wide, spanning 314 to 486 when
        // centerX is 400.
        val width = textWidth + textPadding * 2 + 4 * singleSpaceWidth
        val half = width / 2
        rectLeft = centerX - half
        rectRight = centerX + half
        val trianglePadding = singleSpaceWidth * 2
        pointsChangeX = rectLeft + textPadding * 2 + trianglePadding
        // Offsets from half the chart height are scaled by top. At 800×500, top ≈ 59.5 and
        // chartSize ≈ 333.3, so the badge spans y ≈ 136.9 to 208.3 and the arrow runs from ≈ 186.5
        // up to ≈ 156.7.
        pointsChangeY = chartSize / 2 + top / 3
        rectTop = chartSize / 2 - top / 2
        rectBottom = chartSize / 2 + top * 0.7f
        arrowX = rectLeft + singleSpaceWidth * 3
        arrowStartY = chartSize / 2 + top / 3
        arrowEndY = arrowStartY - top / 2
    }

    /**
     * At width ≈ 333, these divisors give the values init sets, e.g. 333/11.1 = 30 for the arc
     * stroke and 333/1.85 = 180 for the score text. Other sizes scale in proportion.
     */
    private fun setPaintParameters(width: Float) {
        arcPaint.strokeWidth = ceil(width / 11.1f)
        scorePaint.strokeWidth = ceil(width / 16.65f)
        scorePaint.textSize = floor(width / 1.85f)
        subtitlePaint.strokeWidth = width / 16.65f
        subtitlePaint.textSize = floor(width / 9.5f)
        textPadding = (width / 20.8f).toInt()
        arrowPaint.strokeWidth = ceil(width / 111f)
        roundRectPaint.strokeWidth = ceil(width / 166.5f)
        cornerRadius = ceil(width / 7.56f)
        lastUpdatedPaint.strokeWidth = ceil(width / 33.3f)
        lastUpdatedPaint.textSize = floor(width / 10.4f)
        pointsChangePaint.strokeWidth = ceil(width / 27.75f)
        pointsChangePaint.textSize = ceil(width / 9.79f)
    }

    protected override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For 800×500 the radius is ≈ 357 and the circle centre sits at 5/6 of the height. The
        // square spans x 43 to 757 and y 59.5 to 774, and only its upper half is stroked.
        radius =
                if (w > h) h / 1.4f else w / 1.5f
        left = w / 2f - radius
        top = h / 1.2f - radius
        right = w / 2f + radius
        bottom = h / 1.2f + radius
        chartWidth = w / 1.5f
        chartSize = h / 1.5f
        setPaintParameters(chartSize)
        leftMargin = (w - chartWidth) / 2
        // Works out to w/2, e.g. 400 for an 800 px width.
        centerX = chartWidth / 2 + leftMargin
        rangeLabelPaint.measureText(lastUpdated, 0, 2.coerceAtMost(lastUpdated.length))
        // labelY and scoreY use the widths of the first nine and first two characters of
        // lastUpdated as vertical offsets below chartSize. They are recomputed only on a size
        // change, so setLastUpdated alone does not move them.
        labelY = chartSize + 16f + lastUpdatedPaint.measureText(lastUpdated, 0, 9.coerceAtMost(lastUpdated.length))
        lastUpdatedPaint.measureText(lastUpdated, 0, 6.coerceAtMost(lastUpdated.length))
        scoreY = chartSize + lastUpdatedPaint.measureText(lastUpdated, 0, 2.coerceAtMost(lastUpdated.length))
    }

    /**
     * Returns the arc RectF itself, which every drawScoreArc call overwrites.
     */
    fun getRect(): RectF? {
        return rect
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        computeLayout()
        // Five score bands, each drawn as a 29 degree segment of the upper half circle
        drawRangeArc(-180.0f, 29.0f, canvas, ranges[0].getState(), ranges[0].getProgress() * 29.0f)
        // The start angles leave gaps of 9.5, 9, 9 and 8.5 degrees between segments. The last
        // segment ends at +1 degree, just below the horizontal.
        drawRangeArc(-141.5f, 29.0f, canvas, ranges[1].getState(), ranges[1].getProgress() * 29.0f)
        drawRangeArc(-103.5f, 29.0f, canvas, ranges[2].getState(), ranges[2].getProgress() * 29.0f)
        drawRangeArc(-65.5f, 29.0f, canvas, ranges[3].getState(), ranges[3].getProgress() * 29.0f)
        drawRangeArc(-28.0f, 29.0f, canvas, ranges[4].getState(), ranges[4].getProgress() * 29.0f)

        // Gray-scale colors are re-read on each draw, so setISGrayScaleOn takes effect on the next
        // redraw.
        lastUpdatedPaint.color = ContextCompat.getColor(context, if (isGrayScale) R.color.grayScale else R.color.labelText)
        rangeLabelPaint.color = ContextCompat.getColor(context, if (isGrayScale) R.color.grayScale else R.color.labelText)

        drawCenteredText(canvas, lastUpdated, centerX, labelY, lastUpdatedPaint)
        val subscribe = context.getString(R.string.minScoreText)
        // Min and max labels are centred on the arc square's left and right edges, on the
        // last-updated baseline.
        drawTextAtLeft(canvas, subscribe, rangeLabelPaint)
        val subscribe2 = context.getString(R.string.maxScoreText)
        drawTextAtRight(canvas, subscribe2, rangeLabelPaint)

        scorePaint.color = if (isGrayScale) ContextCompat.getColor(context, R.color.grayScale) else currentScoreColor

        drawCenteredText(canvas, getFinalScoreText(), centerX, scoreY, scorePaint)
        // The badge and arrow appear only for a non-zero change, and pointsChangeNegative picks
        // the arrow direction.
        if (pointsChangeValue != 0) {
            canvas.drawText(pointsChangeText, pointsChangeX, pointsChangeY, pointsChangePaint)
            pointsRect.set(rectLeft, rectTop, rectRight, rectBottom)

            canvas.drawRoundRect(pointsRect, cornerRadius, cornerRadius, roundRectPaint)

            if (pointsChangeNegative) {
                drawDownArrow(arrowPaint, canvas, arrowX, arrowStartY, arrowX, arrowEndY)
            } else {
                drawUpArrow(arrowPaint, canvas, arrowX, arrowStartY, arrowX, arrowEndY)
            }
        }

        val pointsChange = if (pointsChangeNegative) {
            context.getString(R.string.pointsDownDescription, pointsChangeValue)
        } else {
            context.getString(R.string.pointsUpDescription, pointsChangeValue)
        }

        // Rebuilt on every draw, so the accessibility text follows the current score, change and
        // date.
        contentDescription = if (pointsChangeValue == 0) {
            context.getString(R.string.scoreDescription, currentScore, lastUpdated)
        } else {
            context.getString(R.string.scoreWithChangeDescription, currentScore, pointsChange, lastUpdated)
        }
    }

    /**
     * The arrow is vertical, so atan2 gives 90 and the rotation is 135 degrees. Turning the two
     * textPadding-long stubs by 135 degrees about the lower point makes both barbs rise from it,
     * so the tip is at startY.
     */
    private fun drawDownArrow(paint: Paint, canvas: Canvas, startX: Float, startY: Float, endX: Float, endY: Float) {
        val shaft = floatArrayOf(startX - textPadding, startY, startX, startY)
        val head = floatArrayOf(startX, startY, startX, startY + textPadding)
        val arrowMatrix = Matrix()
        paint.color = ContextCompat.getColor(context, if (isGrayScale) R.color.grayScale else R.color.pointsDown)
        canvas.drawLine(startX, startY, endX, endY, paint)
        val degree = (Math.atan2(startY.toDouble() - endY, startX.toDouble() - endX) * 180 / Math.PI + 45).toFloat()
        arrowMatrix.setRotate(degree, startX, startY)
        arrowMatrix.mapPoints(shaft)
        arrowMatrix.mapPoints(head)
        canvas.drawLine(shaft[0], shaft[1], shaft[2], shaft[3], paint)
        canvas.drawLine(head[0], head[1], head[2], head[3], paint)
    }

    /**
     * atan2 gives -90, so the rotation is -45 degrees about the upper point. This turns both stubs
     * downward from endY, so the tip is at the top.
     */
    private fun drawUpArrow(paint: Paint, canvas: Canvas, startX: Float, startY: Float, endX: Float, endY: Float) {
        val shaft = floatArrayOf(endX - textPadding, endY, endX, endY)
        val head = floatArrayOf(endX, endY, endX, endY + textPadding)
        val arrowMatrix = Matrix()
        paint.color = if (isGrayScale) ContextCompat.getColor(context, R.color.grayScale) else progressColor
        canvas.drawLine(startX, startY, endX, endY, paint)
        val degree = (Math.atan2(endY.toDouble() - startY, endX.toDouble() - startX) * 180 / Math.PI + 45).toFloat()
        arrowMatrix.setRotate(degree, endX, endY)
        arrowMatrix.mapPoints(shaft)
        arrowMatrix.mapPoints(head)
        canvas.drawLine(shaft[0], shaft[1], shaft[2], shaft[3], paint)
        canvas.drawLine(head[0], head[1], head[2], head[3], paint)
    }

    /**
     * Clamping x at 0 keeps text wider than 2 × centerX from starting left of the view.
     */
    private fun drawCenteredText(canvas: Canvas, text: String, centerX: Float, y: Float, paint: Paint) {
        val x = centerX - paint.measureText(text) / 2
        canvas.drawText(text, max(0f, x), y, paint)
    }

    private fun drawTextAtRight(canvas: Canvas, text: String, paint: Paint) {
        drawCenteredText(canvas, text, right, labelY, paint)
    }

    private fun drawTextAtLeft(canvas: Canvas, text: String, paint: Paint) {
        drawCenteredText(canvas, text, left, labelY, paint)
    }

    /**
     * Pads to three digits: 7 gives "007" and 42 gives "042". Scores of 100 or more print
     * unchanged.
     */
    private fun getFinalScoreText(): String {
        return when {
            currentScore == 0 -> "000"
            currentScore < 10 -> "00$currentScore"
            currentScore < 100 -> "0$currentScore"
            else -> currentScore.toString()
        }
    }

    fun setCurrentCreditScoreValue(score: Int) {
        currentScore = score
        // postInvalidate queues a redraw and can be called off the UI thread.
        this.postInvalidate()
    }


    /**
     * Takes a color resource id and does not invalidate, so the new color shows on the next
     * redraw.
     */
    fun setCurrentScoreColor(currentScoreColor: Int) {
        this.currentScoreColor = ContextCompat.getColor(context, currentScoreColor)
    }

    fun setISGrayScaleOn(isGrayScale: Boolean) {
        this.isGrayScale = isGrayScale
        this.postInvalidate()
    }

    fun setLastUpdated(lastUpdated: String) {
        this.lastUpdated = lastUpdated
        this.postInvalidate()
    }

    /**
     * -12 stores 12 with the down flag, which selects the down arrow and the down description.
     */
    fun setPTSValue(ptsValue: Int) {
        this.pointsChangeValue = abs(ptsValue)
        this.pointsChangeNegative = ptsValue < 0
        this.postInvalidate()
    }

    fun setProgressColor(progressColor: Int) {
        // Takes a resource id; the filled bands and up arrow pick up the new color on the next
        // redraw.
        this.progressColor = ContextCompat.getColor(context, progressColor)
    }

    enum class State {
        FULL, PARTIAL, EMPTY
    }

    /**
     * Declared inner so it reads the view's currentScore on every call.
     */
    inner class ScoreRange(private val min: Int, private val max: Int) {

        /**
         * With bounds 565 and 603, a score of 580 gives 15/38 ≈ 0.39, about an 11.4 degree fill. A
         * score on a shared boundary fills the lower band fully and leaves the upper one empty.
         */
        fun getProgress(): Float {
            return when {
                currentScore >= max -> {
                    1f
                }
                currentScore <= min -> {
                    0f
                }
                else -> {
                    (currentScore - min).toFloat() / (max - min)
                }
            }
        }

        /**
         * Exact float matches hold because getProgress returns the literals 0f and 1f at or beyond
         * the bounds, and a value strictly between them otherwise.
         */
        fun getState(): State {
            val progress = getProgress()
            return when (progress) {
                0f -> {
                    State.EMPTY
                }
                1f -> {
                    State.FULL
                }
                else -> {
                    State.PARTIAL
                }
            }
        }
    }
}
