/*
 * Implements ResourceProvider by sending each string and drawable lookup to one Context;
 * getCharSequence formats the string with its arguments first and then turns the result into
 * Spanned with toSpanned.
 */
package uk.co.alviro.creditcard.core.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import androidx.core.content.ContextCompat
import app.resources2.ResourceProvider

class AppResourceProvider(private val appContext: Context): ResourceProvider {
    override fun getString(id: Int): String {
        return appContext.getString(id)
    }

    override fun getString(id: Int, vararg formatArgs: Any): String {
        return appContext.getString(id, *formatArgs)
    }

    override fun getCharSequence(id: Int, vararg formatArgs: Any): Spanned {
        return getString(id, *formatArgs).toSpanned()
    }

    /**
     * ContextCompat returns a nullable Drawable, which is passed through unchanged.
     */
    override fun getDrawable(id: Int): Drawable? {
        return ContextCompat.getDrawable(appContext, id)
    }
}
