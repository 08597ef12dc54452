/*
 * Gives the resource id that a theme attribute points to, following references. When it resolves
 * to no resource, the result stays 0.
 */
package uk.co.alviro.creditcard.base

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

fun resolveThemeAttribute(context: Context, @AttrRes attr: Int): Int {
    val theme = context.theme
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.resourceId
}
