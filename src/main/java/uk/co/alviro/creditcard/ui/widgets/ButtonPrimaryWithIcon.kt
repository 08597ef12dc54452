/*
 * Extends the primary button with an icon. It swaps in a layout that holds iconImageView, and its
 * applyAttributes override reads extra styled attributes for all-caps text, the icon image, the
 * icon's height and width, added content description text and a background tint. Each attribute is
 * applied only when present, so unset ones leave the inherited look unchanged.
 */
package uk.co.alviro.creditcard.ui.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.ui.widgets.buttons.ButtonPrimary

class ButtonPrimaryWithIcon(context: Context, attrs: AttributeSet) : ButtonPrimary(context, attrs) {

    override fun applyAttributes(attrs: TypedArray) {
        val image = findViewById<ImageView>(R.id.iconImageView)
        if (attrs.hasValue(2)) {
            setTextAllCaps(attrs.getBoolean(
                2,
                false
            ))
        }
        val hasImageAttr = attrs.hasValue(1)
        val hasContentDesc =
            attrs.hasValue(4)
        // The icon is visible exactly when the image attribute at index 1 is set.
        image.isVisible = hasImageAttr
        if (hasImageAttr) image.setImageResource(
            attrs.getResourceId(
                1,
                0
            )
        )
        if (hasContentDesc) contentDesc += attrs.getString(4)
        if (attrs.hasValue(5)) image.apply {
            // Reassigning layoutParams after changing them makes the view lay out again with the
            // new height; the width block below works the same way.
            layoutParams = layoutParams.apply {
                height = attrs.getDimensionPixelSize(
                    5,
                    0
                )
            }
        }
        if (attrs.hasValue(6)) image.apply {
            layoutParams = layoutParams.apply {
                width = attrs.getDimensionPixelSize(
                    6,
                    0
                )
            }
        }
        if (attrs.hasValue(3)) {
            val tintColor = attrs.getColor(
                3,
                Color.BLACK
            )
            // The tint goes on a DrawableCompat-wrapped copy of backgroundRes, which then replaces
            // the background; the !! throws if that resource can't be loaded.
            val drawable = AppCompatResources.getDrawable(context, backgroundRes)!!
            val wrappedDrawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(wrappedDrawable, tintColor)
            background = wrappedDrawable
        }
    }

    override val layout: Int get() = R.layout.layout_button_main_with_icon
}
