/*
 * Secondary button variant that only supplies resources to ButtonBase: its own background drawable
 * and text colour, reusing the main button layout.
 */
package uk.co.alviro.creditcard.ui.widgets

import android.content.Context
import android.util.AttributeSet
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonBase

class ButtonSecondary(context: Context, attrs: AttributeSet) : ButtonBase(context, attrs) {

    override val backgroundRes get() = R.drawable.bg_button_secondary
    override val textColourRes get() = R.color.color_secondary_button_text
    override val layout get() = R.layout.layout_button_main
}
