/*
 * Shows either an error or a warning through the one error slot of TextInputLayout, switching
 * stroke colour, text style, text colour, hint colour and icon to match. setError uses the error
 * colour and icon, while setWarning reuses super.setError with the warning colour and no icon. The
 * three colours and the icon are loaded from resources once, at construction.
 */
package uk.co.alviro.creditcard.feature_acquisition.custom_views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import androidx.core.content.ContextCompat as ResourceLoader
import com.fd.accessplusecs.aqua.R

class WarningTextInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {
    private val errorColor: ColorStateList = ColorStateList.valueOf(context.getColor(R.color.error))
    private val warningColor: ColorStateList = ColorStateList.valueOf(context.getColor(R.color.warning))
    private val defaultColor: ColorStateList = ColorStateList.valueOf(context.getColor(R.color.colorPrimary))
    private val errorIcon: Drawable? = ResourceLoader.getDrawable(context, R.drawable.error_icon)

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        boxStrokeErrorColor = errorColor
        setErrorTextAppearance(R.style.errorTextAppearance)
        setErrorTextColor(errorColor)
        if (errorText == null) {
            defaultHintTextColor = defaultColor
            errorIconDrawable = null
        } else {
            defaultHintTextColor = errorColor
            errorIconDrawable = errorIcon
        }
    }

    fun setWarning(warningText: CharSequence?) {
        // Warnings go through the base error display, so a later setError call restores the error
        // styling; null clears the message and resets the hint to the primary colour.
        super.setError(warningText)
        boxStrokeErrorColor = warningColor
        setErrorTextAppearance(R.style.warningTextAppearance)
        setErrorTextColor(warningColor)
        defaultHintTextColor = if (warningText == null) defaultColor else warningColor
        errorIconDrawable = null
    }
}
