/*
 * Draws an optional string centred in the padded content area, with an optional drawable stretched
 * over that same area on top of it; both are read from XML attributes at construction. The string,
 * colour and size setters each rerun updatePaint. It copies those values into textPaint and caches
 * the text width and font bottom, which onDraw uses to place the text.
 */
package uk.co.alviro.creditcard.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.fd.accessplusecs.aqua.R

class Placeholder(context: Context, attrs: AttributeSet) : View(context, attrs) {

    var exampleString: String? = null
        set(value) {
            field = value
            updatePaint()
        }

    var exampleColor: Int = Color.RED
        set(value) {
            field = value
            updatePaint()
        }


    var exampleDimension: Float = 0f
        set(value) {
            field = value
            updatePaint()
        }

    var exampleDrawable: Drawable? = null

    private val textPaint = TextPaint()

    private var textWidth = 0f
    private var textBottom = 0f

    init {
        initAttributes(attrs, 0)
    }

    private fun initAttributes(attrs: AttributeSet, defStyle: Int) {

        val attr = context.obtainStyledAttributes(attrs, R.styleable.Placeholder, defStyle, 0)

        exampleString = attr.getString(R.styleable.Placeholder_exampleString)
        // Missing attributes keep the defaults: red, and a text size of 0.
        exampleColor = attr.getColor(R.styleable.Placeholder_exampleColor, exampleColor)

        exampleDimension = attr.getDimension(R.styleable.Placeholder_exampleDimension, exampleDimension)

        if (attr.hasValue(R.styleable.Placeholder_exampleDrawable)) {
            exampleDrawable = attr.getDrawable(R.styleable.Placeholder_exampleDrawable)
            // Setting the callback lets the drawable ask this view to redraw or schedule itself.
            exampleDrawable?.callback = this
        }

        attr.recycle()

        textPaint.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            textAlign = Paint.Align.LEFT
        }

        updatePaint()
    }

    private fun updatePaint() {
        textPaint.apply {
            textSize = exampleDimension
            color = exampleColor
            // With no string the cached width is 0.
            textWidth = exampleString?.let { measureText(it) } ?: 0f
            textBottom = fontMetrics.bottom
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val paddingLeft = paddingLeft
        val paddingTop = paddingTop
        val paddingRight = paddingRight
        val paddingBottom = paddingBottom

        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom

        // For example, a content width of 200 and a text width of 80 put the text at paddingLeft +
        // 60. A content height of 100 and a font bottom of 6 put the baseline at paddingTop + 53.
        exampleString?.let {

            // Draw the text.
            canvas.drawText(
                it,
                paddingLeft + (contentWidth - textWidth) / 2,
                paddingTop + (contentHeight + textBottom) / 2,
                textPaint
            )
        }
        // Draw the example drawable on top of the text.
        exampleDrawable?.let {

            // Bounds are reset on every draw, so changes to size or padding are picked up.
            it.setBounds(paddingLeft, paddingTop, paddingLeft + contentWidth, paddingTop + contentHeight)
            it.draw(canvas)
        }
    }
}
