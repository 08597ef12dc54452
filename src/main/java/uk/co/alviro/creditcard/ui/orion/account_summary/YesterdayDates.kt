/*
 * Returns the current moment minus one calendar day, in the default time zone.
 */
package uk.co.alviro.creditcard.ui.orion.account_summary

import java.util.Calendar
import java.util.Date

fun getYesterday(): Date = Calendar.getInstance().apply {
    add(Calendar.DATE, -1)
}.time
