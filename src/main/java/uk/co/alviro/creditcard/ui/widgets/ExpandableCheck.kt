/*
 * Builds a radio-style checkable row from layout_expandable_check. It caches its child views once
 * in initViews, then fills the title, description, information and checked state from XML
 * attributes. setChecked swaps the radio icon and its spoken description, and shows the
 * information panel only while the row is checked. Clicks and enabled state go to the inner parent
 * layout rather than to this FrameLayout, so callers should use this view's setters instead of
 * reaching into its children.
 */
package uk.co.alviro.creditcard.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.utils.requestAccessibilityFocus

/**
 * Expandable checkbox custom view. Has a details panel that is shown when an item is checked.
 */
class ExpandableCheck(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Title colour used while disabled; enabled titles are plain black.
     */
    private val disabledTitleColour : Int = context.getColor(R.color.sub_title_txt);

    private var checkedDrawable: Drawable? = null
    private var uncheckedDrawable: Drawable? = null
    private lateinit var layout: View
    private lateinit var checkImage: ImageView
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var information: TextView

    /**
     * The views must exist before any setter runs, since every setter touches a lateinit field.
     */
    init {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.layout_expandable_check, this)
        checkedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_radio_selected)
        uncheckedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_radio_unselected)

        layout = findViewById(R.id.exp_check_parent_layout)
        checkImage = findViewById(R.id.exp_check_image)
        title = findViewById(R.id.exp_check_title)
        description = findViewById(R.id.exp_check_desc)
        information = findViewById(R.id.exp_check_info)

        attrs?.let { attrSet ->
            val attributes = context.obtainStyledAttributes(attrSet, R.styleable.ExpandableCheck)

            val titleStr: String? = attributes.getString(3)
            val descStr: String? = attributes.getString(1)
            val infoStr: String? = attributes.getString(2)
            val checked: Boolean = attributes.getBoolean(0, false)

            // Blank or missing XML strings are skipped, leaving the layout's default text in
            // place.
            if (!titleStr.isNullOrBlank()) this.setTitle(titleStr)
            if (!descStr.isNullOrBlank()) this.setDescription(descStr)
            if (!infoStr.isNullOrBlank()) this.setInformation(infoStr)
            // This is always applied, so a row without the attribute starts unchecked with its
            // information hidden.
            this.setChecked(checked)

            attributes.recycle()
        }
    }

    fun setInformationText(text: CharSequence, type: TextView.BufferType) {
        information.setText(text, type)
    }

    fun setChecked(value: Boolean) {
        checkImage.setImageDrawable(if (value) checkedDrawable else uncheckedDrawable)
        checkImage.contentDescription = context.getString(
            if (value) R.string.checked_radio_button else R.string.unchecked_radio_button
        )
        information.isGone = value.not()

        // Only checking moves accessibility focus here; unchecking leaves focus where it is.
        if (value) requestAccessibilityFocus()
    }

    fun setDescription(value: String) {
        description.text = value
    }

    fun setTitle(value: String) {
        title.text = value
    }

    /**
     * Disabling only makes the inner layout unclickable and greys the title; the check image and
     * information stay as they are.
     */
    override fun setEnabled(value: Boolean) {
        layout.isClickable = value
        title.setTextColor(if (value) Color.BLACK else disabledTitleColour)
    }

    /**
     * Android's setOnClickListener marks its target clickable, so call setEnabled(false) after
     * setting a listener, or the row becomes clickable again.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        layout.setOnClickListener(listener)
    }

    fun setInformation(value: String) {
        information.text = value
    }

    fun setInformationOnClick(listener: OnClickListener) {
        information.setOnClickListener(listener)
    }
}
