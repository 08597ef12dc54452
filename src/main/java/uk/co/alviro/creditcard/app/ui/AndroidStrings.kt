/*
 * Implements Strings by handing each string and string-array lookup straight to the wrapped
 * Android Resources.
 */
package uk.co.alviro.creditcard.app.ui

import android.content.res.Resources
import android.support.annotation.ArrayRes
import android.support.annotation.StringRes

class AndroidStrings(private val res: Resources) : Strings {

    override fun getString(@StringRes resId: Int) = res.getString(resId)

    override fun getStringArray(@ArrayRes resId: Int): Array<String> = res.getStringArray(resId)
}
