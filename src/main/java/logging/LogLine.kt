/*
 * One log entry stamped with the time it was created, rendered as a single text line. Equality and
 * hash cover level, tag, message and throwable, but not the timestamp.
 */
package logging

import android.text.format.DateFormat
import com.evdedex.infra.log.LogLevel
import com.evdedex.infra.utils.StackTraceFormatter
import java.text.SimpleDateFormat
import java.util.Locale

class LogLine(val level: LogLevel, val tag: String, val message: String, private val throwable: Throwable?) {
	val timestamp: Long = System.currentTimeMillis()

	override fun toString(): String {
		val errorString: String = if (throwable != null) StackTraceFormatter.format(throwable) else ""
		val timestampString: CharSequence = try {
			// When the Android class cannot be loaded, NoClassDefFoundError falls back to
			// SimpleDateFormat with the same pattern and a US locale.
			DateFormat.format("yyyy-MM-dd kk:mm:ss.SSS", timestamp)
		} catch (e: NoClassDefFoundError) {
			SimpleDateFormat("yyyy-MM-dd kk:mm:ss.SSS", Locale.US).format(timestamp)
		}
		// Gives "<time> [abbreviation] [tag] message", with any formatted stack trace appended
		// directly after the message.
		return "$timestampString [${level.abbreviation}] [$tag] $message$errorString"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other !is LogLine) return false

		return this.level == other.level && this.tag == other.tag && this.message == other.message && this.throwable == other.throwable
	}

	// throwable may be null and then contributes 0
	override fun hashCode(): Int {
		var result = level.hashCode()
		result = 31 * result + tag.hashCode()
		result = 31 * result + message.hashCode()
		result = 31 * result + (throwable?.hashCode() ?: 0)
		return result
	}

	companion object
}
