/*
 * Small shared helpers: capitalising strings, a memory check, error reporting, GBP formatting with
 * a shrunken symbol and pence, and a generic identity function. Both logException forms go to
 * ErrorReporterImpl.
 */
package app.support

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import reporting.ErrorReporterImpl
import uk.co.alviro.creditcard.ui.widgets.ScaledBaselineSpan
import java.text.NumberFormat
import java.util.Locale

/**
 * The whole string is lowercased first, so "hELLO wORLD" becomes "Hello world".
 */
fun String.toCapitalized() = lowercase(Locale.UK).capitalize(Locale.UK)

fun Activity.hasEnoughMemory(minimumMb: Int): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)
    if (memoryInfo.lowMemory) {
        return false
    }
    // Conversion from bytes to megabytes
    val availMB = memoryInfo.availMem / 1048576L
    return availMB > minimumMb

}

fun Throwable.logException() {
    // reported as ErrorReporterImpl reports: where Crashlytics can't start, the error is only logged
    ErrorReporterImpl().report(this)
}

/**
 * The JvmName keeps this function from clashing with the extension above, since on the JVM both
 * would be logException(Throwable).
 */
@JvmName("logExceptionOf")
fun logException(t: Throwable) {
    t.logException()
}

/**
 * Example: 1234.5 formats as £1,234.50, and both the £ and ".50" are drawn at half scale.
 */
fun formatCurrencyGbp(amount: Double): SpannableString {
    val ngs = NumberFormat.getCurrencyInstance(Locale("en", "GB")).format(amount)
    return SpannableString(ngs).apply {
        setSpan(
            ScaledBaselineSpan(0.5f),
            ngs.indexOf("\u00A3"),
            ngs.indexOf("\u00A3") + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setSpan(
            ScaledBaselineSpan(0.5f),
            ngs.indexOf("."),
            ngs.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun <T> identity(o: T): T = o
