/*
 * Formats a Double with exactly two decimals and a dot separator, e.g. 3.5 gives "3.50".
 */
package uk.co.alviro.creditcard.core.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun Double.formatAmount(): String {
    val symbols = DecimalFormatSymbols.getInstance()
    symbols.decimalSeparator = '.'
    return DecimalFormat("0.00", symbols).format(this)
}
