/*
 * Looks up a single string or a string array by resource id.
 */
package uk.co.alviro.creditcard.app.ui

interface Strings {

    fun getString(resId: Int): String
    fun getStringArray(resId: Int): Array<String>
}
