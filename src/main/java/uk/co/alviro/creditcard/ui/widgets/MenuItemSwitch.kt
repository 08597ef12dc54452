/*
 * Builds a menu row from an inflated layout holding an icon, a title, an info button and a switch,
 * and fills the title and icon from XML attributes at construction. After that, the public setters
 * and isChecked work directly on the child views, so the switch itself holds the checked state and
 * the listeners. The init block must run before any setter, because the lateinit view fields are
 * only assigned inside initView.
 */
package uk.co.alviro.creditcard.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import com.fd.accessplusecs.aqua.R

class MenuItemSwitch(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private lateinit var imageView: ImageView
    private lateinit var titleView: TextView
    private lateinit var infoButtonView: ImageView
    private lateinit var switchView: Switch

    private fun initView(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.newday_menu_item_switch, this)
        val layout = findViewById<View>(R.id.menu_item_layout)
        imageView = findViewById(R.id.menu_item_image)
        titleView = findViewById(R.id.menu_item_text)
        infoButtonView = findViewById(R.id.menu_item_info)
        switchView = findViewById(R.id.menu_item_switch)

        // Styled values are read by position in the MenuItemSwitch array: index 1 as the title and
        // index 0 as the icon resource. A blank title or a 0 resource leaves the layout's own text
        // or image in place.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.MenuItemSwitch)
            val title = array.getString(1)
            val iconImageRes = array.getResourceId(0, 0)
            val itemAvailable = !title.isNullOrBlank()

            if (itemAvailable) {
                titleView.text = title
            }

            if (iconImageRes != 0) {
                imageView.setImageResource(iconImageRes)
            }

            array.recycle()
        }
    }

    fun setInfoButtonVisible(isVisible: Boolean) {
        // GONE also removes the button's space from the row, so the other children can take it.
        infoButtonView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    val isChecked: Boolean
        get() = switchView.isChecked

    fun setChecked(isChecked: Boolean) {
        switchView.isChecked = isChecked
    }

    fun setIconImage(drawable: Int) {
        imageView.setImageResource(drawable)
    }

    fun setInfoButtonListener(infoButtonListener: OnClickListener) {
        infoButtonView.setOnClickListener(infoButtonListener)
    }

    fun setSwitchCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        switchView.setOnCheckedChangeListener(listener)
    }

    fun setSwitchOnClickListener(listener: OnClickListener) {
        switchView.setOnClickListener(listener)
    }

    fun setText(text: String) {
        titleView.text = text
    }

    init { initView(context, attrs) }
}
