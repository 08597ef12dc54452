/*
 * Builds a simpler menu row from menu_item_button_single_line. It caches the layout, image and
 * title in init, then applies an optional title and icon from XML attributes. Clicks reach the
 * inner layout through setLayoutClickListener; this view's own click listener is left untouched.
 */
package uk.co.alviro.creditcard.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.fd.accessplusecs.aqua.R

/**
 * A button with an icon and a title.
 */
class MenuItemButtonSingleLine(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var layout: View
    private var image: ImageView
    private var title: TextView

    /**
     * The child lookups come before initViews, which writes through these fields.
     */
    init {
        inflate(context, R.layout.menu_item_button_single_line, this)
        layout = findViewById(R.id.menu_item_layout_single)
        image = findViewById(R.id.menu_item_image)
        title = findViewById(R.id.menu_item_text)
        val arrow: ImageView = findViewById(R.id.menu_item_arrow)

        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        attrs?.let { attrSet ->
            val attributes = context.obtainStyledAttributes(attrSet, R.styleable.MenuItemButtonSingleLine)
            val titleText: String? = attributes.getString(1)
            @DrawableRes val iconDrawable = attributes.getResourceId(0, 0)

            // Blank titles and a zero icon id are skipped, keeping the layout's defaults.
            if (!titleText.isNullOrBlank()) title.text = titleText
            if (iconDrawable != 0 ) image.setImageResource(iconDrawable)

            attributes.recycle()
        }
    }

    fun setLayoutClickListener(listener: OnClickListener) {
        layout.setOnClickListener(listener)
    }

    fun setIconImage(@DrawableRes icon: Int) {
        image.setImageResource(icon)
    }

    fun setText(value: String) {
        title.text = value
    }
}
