package app.util

import org.threeten.bp.LocalDate

/** The month of the year, 1 (January) to 12 (December). */
fun LocalDate.monthOf(): Int = monthValue

fun LocalDate.yearOf(): Int = year
