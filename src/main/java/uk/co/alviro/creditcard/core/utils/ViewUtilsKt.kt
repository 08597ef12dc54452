/*
 * Extension helpers that toggle view visibility, move accessibility focus after an optional delay,
 * and turn BigDecimal, Float and Double values into text. Currency text comes from NumberFormat
 * for FormatConfig.locale, with a trailing ".00" removed. formatCurrencyWithSmallDecimals builds
 * on formatCurrency by shrinking whatever follows the first '.'. All the visibility helpers end in
 * setVisible, setGone or setInvisible, which write View.visibility directly.
 */
@file:JvmName("ViewUtilsKt")

package uk.co.alviro.creditcard.core.utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.account.FormatConfig
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

fun View.accessibilityFocus(delayMillis: Long = 0L) {
    val isAccessibilityEnabled = ContextCompat.getSystemService(
        context,
        AccessibilityManager::class.java
    )?.isEnabled ?: false

    if (isAccessibilityEnabled) {
        // The focus action is posted to the calling thread's looper, so it runs only after the
        // current message finishes, even when delayMillis is 0.
        val mHandler = Handler(Looper.myLooper()!!)
        mHandler.postDelayed({ performAccessibilityFocus() }, delayMillis)
    }
}

private fun View.performAccessibilityFocus() {
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    requestFocusFromTouch()
}

fun BigDecimal.formatCurrencyWithSmallDecimals(): CharSequence {
    val output = formatCurrency()
    // formatCurrency returns a whole amount without ".00", so it has no '.' and comes back
    // unstyled; text using any other decimal separator is also left unstyled.
    if (!output.contains('.')) return output

    val spannableOutput = SpannableString(output)
    // The span runs from the first '.' to the end of the text, so for a result ending in "12.50"
    // the ".50" is drawn at 65% of the normal size.
    spannableOutput.setSpan(
        RelativeSizeSpan(0.65f),
        output.indexOf("."),
        output.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableOutput
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.gone() = setGone()

fun View.visible() = setVisible()

fun View.invisible() = setInvisible()

fun View.setVisibleOrGone(visible: Boolean) = when (visible) {
    true -> setVisible()
    false -> setGone()
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setVisibleOrInvisible(visible: Boolean) = when (visible) {
    true -> setVisible()
    false -> setInvisible()
}

fun View.isAccessibilityServiceEnabled(): Boolean {
    val myAccessibility =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // True only when accessibility is enabled and at least one spoken-feedback service is running.
    return !(!myAccessibility.isEnabled || myAccessibility.getEnabledAccessibilityServiceList(
        AccessibilityServiceInfo.FEEDBACK_SPOKEN
    ).isEmpty())
}

fun View.setVisibilityFromNullable(visible: Boolean?) = when (visible) {
    true -> setVisible()
    false -> setGone()
    // null keeps the view's space by using INVISIBLE, while false removes it with GONE.
    null -> setInvisible()
}

fun formatCurrencyFloat(float: Float): CharSequence {
    val output =
        NumberFormat.getCurrencyInstance(FormatConfig.locale).format(float)

    // Only an exact ".00" ending is cut, so 5.0 ends in "5" while 5.5 keeps ".50".
    return if (output.endsWith(".00")) output.subSequence(0, output.length - 3) else output
}

/**
 * Format a [BigDecimal] to a currency string
 */
fun BigDecimal.formatCurrency(): CharSequence {
    val output = NumberFormat.getCurrencyInstance(FormatConfig.locale).format(this)
    return if (output.endsWith(".00")) output.subSequence(0, output.length - 3) else output
}

/**
 * Rounds half even to 2 decimal places
 */
fun Double.roundToTwoDecimals(): Double = BigDecimal(this)
    .setScale(2, RoundingMode.HALF_EVEN)
    .toDouble()

fun TextView.setSpannableText(newText: String) {
    setText(newText.toSpanned(), TextView.BufferType.SPANNABLE)
}

fun TextView.setFormattedString(@StringRes id: Int, vararg args: Any?) {
    text = context.resources.getString(id, *args)
}

fun Double.formatTwoDecimals(): String {
    val formatter = DecimalFormat()
    // Locale.ROOT symbols with a fixed '.', no grouping and exactly two fraction digits give the
    // same text in every locale: 1234.5 becomes "1234.50".
    val formatSymbols = DecimalFormatSymbols(Locale.ROOT)
    formatSymbols.decimalSeparator = '.'
    formatSymbols.currencySymbol = ""
    formatter.decimalFormatSymbols = formatSymbols
    formatter.maximumFractionDigits = 2
    formatter.minimumFractionDigits = 2
    formatter.isGroupingUsed = false
    return formatter.format(this)
}
