/*
 * String and Date extensions convert between fixed input patterns and caller-given output
 * patterns, each call building new SimpleDateFormat instances with the UK locale. Parse failures
 * are handled differently: reformatDate and parseDate fall back to the current time,
 * parseLocalDate falls back to today, formatDateTime returns "", and the other formatters let the
 * ParseException propagate. daysUntil and daysBetween truncate both dates to midnight through a
 * format-and-reparse round trip before dividing the millisecond gap by one day.
 */
package uk.co.alviro.creditcard.core.utils

import app.logging.MultiLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

fun String.reformatDate(formatIn: String, formatOut: String): String {
    val inputFormatter = SimpleDateFormat(formatIn, Locale.UK)
    // On failure it logs and formats the current time, so bad input yields today's date in the
    // output pattern.
    val date = try {
        inputFormatter.parse(this)
    } catch (e: Exception) {
        MultiLogger.logWarning("Date Formatter: Could not parse date $this in $formatIn format")
        Date()
    }
    val outputFormatter = SimpleDateFormat(formatOut, Locale.UK)
    return outputFormatter.format(date)
}

fun String.formatDateUpperCase(format: String): String =
        run {
            val fromFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
            val toFormatter = SimpleDateFormat(format, Locale.UK)

            fromFormatter.parse(this)?.let {
                toFormatter.format(it).uppercase(Locale.UK)
            } ?: ""
        }

fun Date.formatDayAndMonth(): String = SimpleDateFormat("EEE, dd MMM", Locale.UK).format(this) ?: ""

fun String.formatIsoDateTimeWithOffset(format: String): String = run {
    // The offset text is matched literally, so any other offset makes parse throw ParseException.
    val fromFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss+00:00", Locale.UK)   //assume offset is always 0
    val toFormatter = SimpleDateFormat(format, Locale.UK)

    fromFormatter.parse(this)?.let {
        toFormatter.format(it)
    } ?: ""
}

fun String.formatDate(format: String): String = run {
    val fromFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
    val toFormatter = SimpleDateFormat(format, Locale.UK)

    fromFormatter.parse(this)?.let {
        toFormatter.format(it)
    } ?: ""
}

fun String.formatDateTime(format: String): String = run {
    val fromFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK)
    val toFormatter = SimpleDateFormat(format, Locale.UK)

    // Unlike the neighbouring formatters, this one catches the parse failure and returns "".
    val date: Date? = try {
        fromFormatter.parse(this)
    } catch (e: Exception) {
        MultiLogger.logWarning("Date Formatter: Could not parse date $this in $fromFormatter format")
        null
    }

    date?.let {
        toFormatter.format(it)
    } ?: ""
}

/**
 * The locale only affects the output, so day and month names follow it while input parsing stays
 * UK.
 */
fun String.formatUtcDateTime(format: String, locale: Locale = Locale.UK): String = run {
    val fromFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.UK)
    val toFormatter = SimpleDateFormat(format, locale)

    fromFormatter.parse(this)?.let {
        toFormatter.format(it)
    } ?: ""
}

fun daysUntil(currentDateIso: String, paymentDateIso: String): Int {
    // Identical strings return 0 without parsing.
    if(currentDateIso == paymentDateIso) {
        return 0
    }
    // parseDate falls back to the current time, so an unparseable date counts as now; truncation
    // means 23:00 on one day and 01:00 on the next are one day apart, not zero.
    val currentDate: Date = currentDateIso.parseDate("yyyy-MM-dd'T'HH:mm:ss").truncateToDay()
    val paymentDate: Date = paymentDateIso.parseDate("yyyy-MM-dd'T'HH:mm:ss").truncateToDay()

    if(currentDate.after(paymentDate)) {
        return -1
    }
    val diffInMs: Long = paymentDate.time - currentDate.time
    // Rounding absorbs 23- or 25-hour days, e.g. 23 hours gives 0.958, which rounds to 1.
    return Math.round(diffInMs.toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
}

/**
 * Works like daysUntil but takes Date values and has no equal-input shortcut.
 */
fun daysBetween(startDate: Date, endDate: Date): Int {
    val currentDate: Date = startDate.truncateToDay()
    val paymentDate: Date = endDate.truncateToDay()

    if(currentDate.after(paymentDate)) { // Payment date already passed (an equal value is not)
        return -1
    }
    val diffInMs: Long = paymentDate.time - currentDate.time
    return Math.round(diffInMs.toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
}

/**
 * Formatting to yyyy-MM-dd and parsing back drops the time, giving midnight in the default time
 * zone.
 */
fun Date.truncateToDay() = this.formatIsoDate().parseDate()

fun String.parseDate(format: String = "yyyy-MM-dd"): Date {
    val parser = SimpleDateFormat(format, Locale.UK)

    return try {
        // Any failure yields the current time, so a caller cannot tell bad input from now.
        parser.parse(this) ?: Date()
    } catch (e: Exception) {
        MultiLogger.logDebug("Date Formatter: Could not parse date $this in $format format")
        Date()
    }
}

fun String.parseLocalDate(format: String): LocalDate {
    // Built outside the try, so an invalid pattern throws IllegalArgumentException to the caller
    // instead of falling back to today.
    val parser = DateTimeFormatter.ofPattern(format)

    return try {
        LocalDate.parse(this, parser) ?: LocalDate.now()
    } catch (e: Exception) {
        MultiLogger.logDebug("Date Formatter: Could not parse date $this in $format format")
        LocalDate.now()
    }
}

fun Date.formatIsoDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(this)
