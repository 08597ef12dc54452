package uk.co.alviro.creditcard.feature_acquisition.utils

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import java.text.NumberFormat
import java.util.Locale

/**
 * Splits on single spaces only, so repeated spaces survive as empty words. Each word is
 * lowercased, then its first letter is titlecased in the UK locale, e.g. "jOHN smith" becomes
 * "John Smith".
 */
fun String.capitalizeWords(): String = split(" ").joinToString(" ") { it.lowercase(Locale.UK).replaceFirstChar { firstChar -> firstChar.titlecase(Locale.UK) } }

fun Double.formatCurrency(): String = NumberFormat.getCurrencyInstance(Locale.UK).format(this)

// Whole-pound amounts, such as an applicant's income, in the same format.
fun Int.formatCurrency(): String = toDouble().formatCurrency()

fun String.isValidMobileNumber(): Boolean {
    val mobileNumber = this.removeWhitespace()
    // Exactly 11 digits once whitespace is removed, and at most 15 characters raw. "07123 456789"
    // passes: 12 raw characters, 11 digits.
    val isValid = this.isUkMobileNumber() && mobileNumber.length == 11 && this.length <= 15
    return isValid
}

/**
 * Also accepts partial input: "0", anything starting "07", up to 11 digits. A string of only
 * spaces passes the regex and returns true.
 */
fun String.isUkMobileNumber(): Boolean {
    val isNumeric = this.matches(Regex("^[0-9 ]+$"))
    if (!isNumeric) {
        return false
    }

    val mobileNumber = this.removeWhitespace()

    if (mobileNumber.length > 1) {
        val firstTwoDigits = mobileNumber.substring(0, 2)
        if (firstTwoDigits != "07") {
            return false
        }
    } else if (mobileNumber.length == 1) {
        return mobileNumber == "0"
    }
    return mobileNumber.length <= 11
}

fun String.removeWhitespace(): String = this.replace("\\s".toRegex(), "")

fun Context.showToast(msg: String) {
    val toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)

    // From Android R a text toast has no view to reach, so centring only applies below it.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        val viewMessage = toast.view?.findViewById<View>(android.R.id.message) as TextView?
        viewMessage?.gravity = Gravity.CENTER
    }

    toast.show()
}

/**
 * Keeps at most 13 characters, forces the first two to "07", then returns the longest prefix
 * accepted by isUkMobileNumber. "4471234567890" becomes "0771234567890", which is cut to
 * "07712345678".
 */
fun String.normalizeMobileNumber(): String {
    val mobile = if (length > 13) substring(0, 13) else this
    if (mobile.length < 3) {
        return "07" // minimal leading digits
    }
    val nineDigits = "07" + mobile.substring(2)
    var subIndex = nineDigits.length
    var byteArraySub: String = ""
    // shorten from the end until the prefix is a valid UK mobile number
    while (subIndex != 0) {
        val subMobile = nineDigits.substring(0, subIndex)
        if (subMobile.isUkMobileNumber()) {
            byteArraySub = subMobile
            break
        }
        subIndex--
    }
    return byteArraySub
}

/**
 * Writes a mobile number as typed into the form the field shows: digits only, a space after the
 * first five, e.g. "07123456789" becomes "07123 456789". Up to 11 digits are kept.
 */
fun String.formatMobileNumber(): String {
    val digits = filter { it.isDigit() }.take(11)
    return if (digits.length > 5) digits.substring(0, 5) + " " + digits.substring(5) else digits
}
