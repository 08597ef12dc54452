/*
 * Central logger in which every level's overloads funnel into one logX method that builds the line
 * for both the 100-line buffer and the backend, which starts as LogcatBackend. The flow variants
 * pass "tag::apiName" as the tag. Errors prefix the message with "[errorCodeName] " and, when
 * Infra is initialized, trigger its loggos uploadErrorLines. getLogLines reads the buffer back
 * filtered by level. maskSensitive turns non-empty values into a fixed mask while masking is on.
 */
package logging

import com.evdedex.infra.Infra
import com.evdedex.infra.errors.ErrorCode
import com.evdedex.infra.log.FlowTags
import com.evdedex.infra.log.LogLevel

/**
 * Every call stores its line in the in-memory buffer whatever the level; the backend gets it only
 * when the level compares at or below minLevel. Backend output always uses the fixed tag
 * "EvdeDex" and puts the caller's tag inside the message as "[[tag]]".
 */
object SchedulerLogger {
	/**
	 * Exposes the object itself as a static field for Java callers.
	 */
	@JvmField
	val instance: SchedulerLogger = this

	private var backend: LogBackend = LogcatBackend()
	/**
	 * Once 100 lines are stored, each new line evicts the oldest, the start marker included.
	 */
	private val buffer: LogBuffer = LogBuffer(100)

	private var minLevel: LogLevel = LogLevel.INFO

	// When true, maskSensitive hides the given values
	private var maskingEnabled: Boolean = true

	init {
		val startingLog = "== Start of EvdeDex Logs =="
		// The start marker goes into the buffer only, tagged with minLevel's level, and never
		// reaches the backend.
		buffer.add(LogLine(minLevel, "EvdeDex", startingLog, null))
	}

	fun warning(tag: String, message: String) {
		logWarning(tag, message, null)
	}

	fun warning(tag: String, message: String, throwable: Throwable?) {
		logWarning(tag, message, throwable)
	}

	fun warningFlowWithException(tag: String, flowTag: FlowTags, message: String, exception: Throwable) {
		logWarning("$tag::${flowTag.apiName}", message, exception)
	}

	fun logWarning(tag: String, message: String, throwable: Throwable?) {
		val level = LogLevel.WARNING
		buffer.add(LogLine(level, tag, message, throwable))
		// The backend message carries the caller's tag as "[[tag]]" followed by two spaces.
		if (level <= minLevel) backend.warning("EvdeDex", "[[$tag]]  $message", throwable)
	}

	fun error(tag: String, errCode: ErrorCode, message: String) {
		logError(tag, errCode, message, null)
	}

	fun errorFlow(tag: String, flowTag: FlowTags, errCode: ErrorCode, message: String) {
		logError("$tag::${flowTag.apiName}", errCode, message, null)
	}

	fun errorFlowWithException(tag: String, flowTag: FlowTags, errCode: ErrorCode, message: String, exception: Throwable) {
		logError("$tag::${flowTag.apiName}", errCode, message, exception)
	}

	fun logError(tag: String, errCode: ErrorCode, message: String, throwable: Throwable?) {
		val level = LogLevel.ERROR
		// The buffered line keeps the error code in its message, so getLogLines shows it too.
		buffer.add(LogLine(level, tag, "[" + errCode.name + "] " + message, throwable))
		if (level <= minLevel) backend.error("EvdeDex", "[[$tag]]  [" + errCode.name + "] " + message, throwable)
		// The upload request is skipped entirely until Infra reports it is initialized.
		with(Infra.instance) {
			if (isInitialized) this.loggos.uploadErrorLines()
		}
	}

	fun info(tag: String, message: String) {
		logInfo(tag, message, null)
	}

	fun infoFlow(tag: String, flowTag: FlowTags, message: String) {
		logInfo("$tag::${flowTag.apiName}", message, null)
	}

	fun infoFlowWithException(tag: String, flowTag: FlowTags, message: String, exception: Throwable) {
		logInfo("$tag::${flowTag.apiName}", message, exception)
	}

	fun logInfo(tag: String, message: String, throwable: Throwable?) {
		val level = LogLevel.INFO
		buffer.add(LogLine(level, tag, message, throwable))
		if (level <= minLevel) backend.info("EvdeDex", "[[$tag]]  $message", throwable)
	}

	fun debug(tag: String, message: String) {
		logDebug(tag, message, null)
	}

	fun debugFlow(tag: String, flowTag: FlowTags, message: String) {
		logDebug("$tag::${flowTag.apiName}", message, null)
	}

	fun logDebug(tag: String, message: String, throwable: Throwable?) {
		val level = LogLevel.DEBUG
		buffer.add(LogLine(level, tag, message, throwable))
		if (level <= minLevel) backend.debug("EvdeDex", "[[$tag]]  $message", throwable)
	}

	fun verbose(tag: String, message: String) {
		logVerbose(tag, message, null)
	}

	fun logVerbose(tag: String, message: String, throwable: Throwable?) {
		val level = LogLevel.VERBOSE
		buffer.add(LogLine(level, tag, message, throwable))
		if (level <= minLevel) backend.verbose("EvdeDex", "[[$tag]]  $message", throwable)
	}

	fun getLogLines(level: LogLevel): List<LogLine> {
		return buffer.getLinesUpTo(level)
	}

	fun maskSensitive(sensitive: Any?): String? {
		return if (maskingEnabled) {
			// null always yields null. With masking on, "1234" becomes "********" and "" stays "".
			// With masking off, the value's toString is returned unchanged.
			val stringToMask: String = sensitive?.toString() ?: return null
			when (stringToMask) {
				"" -> "" //if nothing was provided
				else -> "********"
			}
		} else sensitive?.toString()
	}
}
