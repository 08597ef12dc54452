/*
 * Builds a fixed-height button from a background view, a label and a progress bar, inflated from a
 * layout each subclass names along with its background and label colour. The constructor inflates
 * the layout, reads the XML attributes, lets the subclass read more through applyAttributes,
 * enters the enabled state and then calls afterInflate. Every enable, disable and processing
 * change goes through setState, which swaps the label and progress bar and sets the background
 * view's clickability and spoken text. Clicks go to the background view rather than this layout.
 */
package uk.co.alviro.creditcard.ui.widgets.buttons

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.ui.widgets.WidgetDimenIds
import uk.co.alviro.creditcard.ui.widgets.WidgetStyleableIds
import kotlin.math.abs

abstract class ButtonBase(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private enum class State {
        ENABLED, DISABLED, PROCESSING
    }

    @get:LayoutRes
    abstract val layout: Int

    @get:DrawableRes
    abstract val backgroundRes: Int

    @get:ColorRes
    abstract val textColourRes: Int

    open fun afterInflate() {}

    open fun applyAttributes(attrs: TypedArray) {}

    /**
     * Built from the XML text, e.g. "Pay" gives "Pay , button"; setText does not update it, and a
     * new value shows only on the next state change.
     */
    var contentDesc = ""

    lateinit var button_textview: TextView
    lateinit var button_progressbar: ProgressBar
    lateinit var button_bg: View

    /**
     * Runs in the base constructor, before subclass initializers, so the subclass's layout,
     * backgroundRes and textColourRes getters must not rely on subclass fields.
     */
    init {
        inflateLayout(context, attrs)
    }

    private fun inflateLayout(context: Context, attrs: AttributeSet?) {
        inflate(context, layout, this)
        setBackgroundResource(backgroundRes)

        // The inflated layout must contain these three ids.
        button_bg = findViewById(R.id.buttonBg)
        button_textview = findViewById(R.id.buttonTextview)
        button_progressbar = findViewById(R.id.buttonProgressbar)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, WidgetStyleableIds.buttonBase)
            val text = typedArray.getString(WidgetStyleableIds.buttonBaseText)
            if (!text.isNullOrBlank()) {
                button_textview.text = text
                contentDesc = "$text "
            }

            val textColor = typedArray.getColorStateList(WidgetStyleableIds.buttonBaseTextColor)
            if (textColor != null) {
                button_textview.setTextColor(textColor)
            } else {
                button_textview.setTextColor(ContextCompat.getColor(context, textColourRes))
            }

            if (typedArray.hasValue(WidgetStyleableIds.buttonBaseBackground)) {
                background = typedArray.getDrawable(WidgetStyleableIds.buttonBaseBackground)
            }

            // Runs before recycle and before the ", button" suffix is added, so a subclass can
            // still change contentDesc here.
            applyAttributes(typedArray)

            if (contentDesc.isNotEmpty()) {
                contentDesc = "$contentDesc, button"
            }

            typedArray.recycle()
        }

        // Goes through the overridden setEnabled, so each button starts enabled with its label
        // showing.
        setEnabled(true)

        afterInflate()
    }

    private fun setState(state: State) {
        when (state) {
            State.ENABLED -> {
                super.setEnabled(true)
                button_progressbar.visibility = View.GONE
                button_textview.visibility = View.VISIBLE
                button_textview.isEnabled = true
                button_bg.contentDescription = contentDesc
                button_bg.isClickable = true
            }
            // The view stays enabled but the background takes no clicks; the spoken text and
            // label's enabled flag keep their previous values.
            State.PROCESSING -> {
                button_bg.isClickable = false
                super.setEnabled(true)
                button_progressbar.visibility = View.VISIBLE
                button_textview.visibility = View.GONE
            }
            State.DISABLED -> {
                super.setEnabled(false)
                button_progressbar.visibility = View.GONE
                button_textview.visibility = View.VISIBLE
                button_textview.isEnabled = false
                // E.g. "Pay , button" becomes "Pay , button, disabled".
                button_bg.contentDescription = "$contentDesc, disabled"
                button_bg.isClickable = false
            }
        }
    }

    /**
     * Shows the progress indicator in place of the text and stops the button from being clicked.
     */
    fun showProcessing() {
        setState(State.PROCESSING)
    }

    /**
     * The parent's width is taken as exact and the height is forced to one dimension, whatever the
     * layout params ask for.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = resources.getDimensionPixelSize(WidgetDimenIds.widgetDimenId)
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    override fun setEnabled(enabled: Boolean) {
        val status = if (enabled) State.ENABLED else State.DISABLED
        setState(status)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        button_bg.setOnClickListener(l)
    }

    /** A click made in code goes to the listener setOnClickListener put on button_bg. */
    override fun callOnClick(): Boolean = button_bg.callOnClick()

    fun setText(text: String?) {
        button_textview.text = text
    }

    fun setText(text: CharSequence?) {
        button_textview.text = text
    }

    fun setText(@StringRes resId: Int) {
        button_textview.setText(resId)
    }
}
