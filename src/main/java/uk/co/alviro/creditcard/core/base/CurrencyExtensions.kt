package uk.co.alviro.creditcard.core.base

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun String.parse(): Currency {
    // Empty input counts as zero; one leading £ is dropped, so "£12.50" gives 1250 pence.
    var userInput = if (isEmpty()) "0.00" else this
    if (userInput.startsWith("£")) {
        userInput = userInput.substring(1)
    }
    // On a parse failure, retries with only the last character of the input
    tailrec fun parse(input: String): Currency = when (val money = runCatching { BigDecimal(input).ofBigDecimalPounds() }.getOrNull()) {
        null -> parse(input.replaceRange(0, input.length - 1, ""))
        else -> money
    }
    return parse(userInput)
}

fun Int.ofPence(): Currency = Currency(this, CurrencyUnit.PENCE)

fun Double.ofDoublePounds() = Currency(toBigDecimal(), CurrencyUnit.POUNDS)

fun Float.ofFloatPounds() = Currency(this.toBigDecimal(), CurrencyUnit.POUNDS)

fun Int.ofPounds() = Currency(this, CurrencyUnit.POUNDS)

fun BigDecimal.ofBigDecimalPounds() = Currency(this, CurrencyUnit.POUNDS)

/**
 * Fixed separators regardless of locale: 1234.5f gives "1,234.50".
 */
fun Float.formatPounds(): String = DecimalFormat().apply {
    decimalFormatSymbols = DecimalFormatSymbols().apply {
        decimalSeparator = '.'
        groupingSeparator = ','
    }
    maximumFractionDigits = 2
    minimumFractionDigits = 2
}.format(this)

/**
 * Rounds away fractions: 1234.6f gives "1,235".
 */
fun Float.formatWholeUnits(): String = DecimalFormat().apply {
    decimalFormatSymbols = DecimalFormatSymbols().apply {
        decimalSeparator = '.'
        groupingSeparator = ','
    }
    maximumFractionDigits = 0
    minimumFractionDigits = 0
}.format(this)
