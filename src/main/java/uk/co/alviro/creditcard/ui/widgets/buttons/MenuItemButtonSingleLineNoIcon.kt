/*
 * Shows a single-line menu row: the constructor inflates the row layout into this FrameLayout,
 * keeps its title view, and applies any text from XML through setText, which also sets the spoken
 * description.
 */
package uk.co.alviro.creditcard.ui.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.ui.widgets.WidgetStyleableIds

@Suppress("MemberVisibilityCanBePrivate")
class MenuItemButtonSingleLineNoIcon(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    private lateinit var title: TextView

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.menu_item_single_line, this)
        findViewById<View>(R.id.menuItemLayoutSingle)
        title = findViewById(R.id.menuItemText)
        val arrow = findViewById<ImageView>(R.id.menuItemArrow)

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, WidgetStyleableIds.menuItemButtonSingleLineNoIcon)
            val text = a.getString(WidgetStyleableIds.menuItemButtonSingleLineNoIconText)
            // Blank or missing text leaves the layout's own title and no description.
            if (!text.isNullOrBlank()) {
                setText(text)
            }
            a.recycle()
        }
    }

    fun setText(text: String) {
        title.text = text

        // The description comes from a string resource with the text as its format argument, so it
        // tracks each later setText call.
        title.contentDescription = context.getString(R.string.titleContentDescription, text)
    }
}
