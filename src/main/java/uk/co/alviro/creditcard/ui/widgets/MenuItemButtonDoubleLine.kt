/*
 * Builds a menu row from menu_item_button_double_line. The init block caches all child views, then
 * initViews applies XML attributes for the icon, title, description, a new label, an info icon and
 * image hiding. It also builds a single spoken label for the whole row from the title and
 * description. Clicks and enabled state act on the inner layout, not on this FrameLayout.
 */
package uk.co.alviro.creditcard.ui.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.fd.accessplusecs.aqua.R

/**
 * Menu button with an icon, a title and a description.
 */
class MenuItemButtonDoubleLine(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val disabledTitleColour : Int = context.getColor(R.color.sub_title_txt);
    private var layout: View
    private var image: ImageView
    private var title: TextView
    private var description: TextView
    private var newLabel: TextView
    private var info: ImageView
    private var arrow: ImageView

    /**
     * The child lookups must come before initViews, which writes into these fields.
     */
    init {
        inflate(context, R.layout.menu_item_button_double_line, this)
        layout = findViewById(R.id.menu_item_layout_double)
        image = findViewById(R.id.menu_item_image)
        title = findViewById(R.id.menu_item_text)
        description = findViewById(R.id.menu_item_desc)
        newLabel = findViewById(R.id.menu_item_new_label)
        info = findViewById(R.id.menu_item_info)
        arrow = findViewById(R.id.menu_item_arrow)

        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        attrs?.let { attrSet ->
            val attributes = context.obtainStyledAttributes(attrSet, R.styleable.MenuItemButtonDoubleLine)

            // Collects the row's content description. For title Payments and description Recent
            // items it ends as Payments, Recent items, button; with neither, it is just button.
            var announcement = ""

            val titleText: String? = attributes.getString(5)
            val descText: String? = attributes.getString(4)
            @DrawableRes val iconDrawable = attributes.getResourceId(0, 0)
            val newLabelShow: Boolean = attributes.getBoolean(3, false)
            val showInfo: Boolean = attributes.getBoolean(2, false)
            val hideImage: Boolean = attributes.getBoolean(1, false)

            // A resource id of 0 means there is no icon attribute, so the layout's default image
            // stays.
            if (iconDrawable != 0) setIconImage(iconDrawable)

            if (!titleText.isNullOrBlank()) {
                setTitle(titleText)
                announcement += titleText + ", "
            }
            if (!descText.isNullOrBlank()) {
                setDescription(descText)
                announcement += descText + ", "
            }
            // The new label and the info icon show only when their flags are true; the info icon's
            // description is the title followed by info.
            if (!newLabelShow) newLabel.visibility = View.GONE
            if (!showInfo) {
                info.visibility = View.GONE
            } else {
                info.contentDescription = "$titleText info"
            }
            if (hideImage) image.visibility = View.GONE

            announcement += "button"
            // This is built only from XML values, so later setTitle or setDescription calls do not
            // change what is announced for the row.
            layout.contentDescription = announcement

            attributes.recycle()
        }
    }

    fun setInfoClickListener(listener: OnClickListener) {
        info.setOnClickListener(listener)
    }

    fun setDescription(value: String) {
        description.text = value
        description.visibility = View.VISIBLE
    }

    /**
     * The arrow goes INVISIBLE rather than GONE, so it keeps its space and the text doesn't shift.
     * Setting a click listener makes the layout clickable again, so disable the row after setting
     * one.
     */
    override fun setEnabled(value: Boolean) {
        layout.isClickable = value;
        title.setTextColor( if (value) Color.BLACK else disabledTitleColour );
        arrow.visibility = if (value) View.VISIBLE else View.INVISIBLE
    }

    fun setIconImage(@DrawableRes icon: Int) {
        image.setImageResource(icon)
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        layout.setOnClickListener(listener)
    }

    fun setTitle(value: String) {
        title.text = value
    }
}
