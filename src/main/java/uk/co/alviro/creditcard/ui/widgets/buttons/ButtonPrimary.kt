/*
 * Supplies the layout, background and label colour that ButtonBase needs, and adds direct control
 * of the label's caps and colour.
 */
package uk.co.alviro.creditcard.ui.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.ui.widgets.WidgetDrawableIds

open class ButtonPrimary(context: Context, attrs: AttributeSet)
    : ButtonBase(context, attrs) {

    override val layout: Int get() = R.layout.button_layout
    override val backgroundRes: Int get() = WidgetDrawableIds.buttonPrimaryBackground
    override val textColourRes: Int get() = R.color.textColourOnButton

    fun setTextAllCaps(allCaps: Boolean) {
        button_textview.isAllCaps = allCaps
    }
    /**
     * Replaces the colour set at inflation; later state changes do not reset it.
     */
    fun setTextColor(@ColorInt color: Int) {
        button_textview.setTextColor(color)
    }
}
