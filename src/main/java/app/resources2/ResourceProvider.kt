package app.resources2

import android.graphics.drawable.Drawable
import android.text.Spanned

/** Strings and drawables from the app's resources, for code that holds no Context. */
interface ResourceProvider {
    fun getString(id: Int): String
    fun getString(id: Int, vararg formatArgs: Any): String
    fun getCharSequence(id: Int, vararg formatArgs: Any): Spanned
    fun getDrawable(id: Int): Drawable?
}
