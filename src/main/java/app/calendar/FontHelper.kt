/*
 * Applies a font named by a styled XML attribute to a TextView, loading it from assets when the
 * name has a dot and as a system family otherwise, keeping the current style.
 */
package app.calendar

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

internal object FontHelper {

    fun applyCustomFont(
        textView: TextView,
        context: Context,
        attrs: AttributeSet?,
        customViewResId: IntArray,
        fontRes: Int
    ) {
        val attributes = context.theme.obtainStyledAttributes(attrs, customViewResId, 0, 0)
        // The attribute array is recycled even if reading fails.
        val fontName: String? = try {
            attributes.getString(fontRes)
        } finally {
            attributes.recycle()
        }

        // Nothing changes in the layout editor or when no font is set; any loading error is
        // swallowed and the old typeface stays.
        if (!textView.isInEditMode && !TextUtils.isEmpty(fontName)) {
            try {
                val fontNameLowercase = fontName!!.lowercase(CalendarHelper.getLocale(context))
                val font = when {
                    fontNameLowercase.contains(".") -> {
                        Typeface.createFromAsset(context.assets, fontName)
                    }

                    else -> {
                        Typeface.create(fontName, textView.typeface.style)
                    }
                }
                textView.setTypeface(font, textView.typeface.style)
            } catch (ignore: Exception) {
            }
        }
    }
}
