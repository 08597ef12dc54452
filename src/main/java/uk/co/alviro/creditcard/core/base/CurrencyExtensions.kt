/*
 * Builds Money from strings and numbers, and formats Float amounts as text. String.parse strips a
 * leading pound sign and falls back step by step on bad input. Every numeric extension goes
 * through Money's constructors. Both formatters fix '.' and ',' as separators, so their output
 * does not follow the device locale.
 */
@file:JvmName("MoneyKt")

package uk.co.alviro.creditcard.core.base

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun String.parse(): Money {
    var userInput = if (isEmpty()) "0.00" else this
    if (userInput.startsWith("£")) {
        userInput = userInput.substring(1)
    }
    // On a parse failure, retries with only the last character of the input, or with zero when at most one character is left
    tailrec fun parse(input: String): Money = when (val money = runCatching { BigDecimal(input).ofBigDecimalPounds() }.getOrNull()) {
        // Failures inside Money also land here. For "1.234", the value becomes 123.4 pence,
        // intValueExact throws, and the retry with "4" gives 400 pence.
        null -> parse(if (input.length > 1) input.replaceRange(0, input.length - 1, "") else "0.00")
        else -> money
    }
    return parse(userInput)
}

fun Int.ofPence(): Money = Money(this, CurrencyUnit.PENCE)

fun Double.ofDoublePounds() = Money(toBigDecimal(), CurrencyUnit.POUNDS)

fun Float.ofFloatPounds() = Money(this.toBigDecimal(), CurrencyUnit.POUNDS)

fun Int.ofPounds() = Money(this, CurrencyUnit.POUNDS)

fun BigDecimal.ofBigDecimalPounds() = Money(this, CurrencyUnit.POUNDS)

/**
 * Rounds to two places using DecimalFormat's default half-even mode, so 1234.5f gives "1,234.50".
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
 * Half-even rounding to whole units: 2.5f gives "2" and 3.5f gives "4".
 */
fun Float.formatWholeUnits(): String = DecimalFormat().apply {
    decimalFormatSymbols = DecimalFormatSymbols().apply {
        decimalSeparator = '.'
        groupingSeparator = ','
    }
    maximumFractionDigits = 0
    minimumFractionDigits = 0
}.format(this)
