/*
 * Formats and parses second-precision local date-times without a zone, and reduces request URLs to
 * their path.
 */
package uk.co.alviro.android

import app.logging.MultiLogger
import okhttp3.HttpUrl
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

fun LocalDateTime.formatDateTime(): String
    = format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))

fun String.parseDateTime() = try {
    LocalDateTime.parse(this, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
} catch (ex: Exception) {
    MultiLogger.log("Unable to parse date string: $this")
    null
}

/**
 * Removes every "/api/" occurrence, so "/api/users" becomes "users".
 */
fun HttpUrl.stripApiPrefix() = this.encodedPath.replace("/api/", "")
