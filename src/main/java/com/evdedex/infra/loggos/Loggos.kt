package com.evdedex.infra.loggos

import com.evdedex.infra.log.LogLevel
import logging.SchedulerLogger
import org.json.JSONObject

/**
 * Sends the SDK's error log lines to the brand's loggos domain.
 */
class Loggos(private val uploader: LoggosUploader = LoggosUploader()) {
    /** The loggos host; empty until the brand's service domains are known. */
    @Volatile
    var domain: String = ""

    @Volatile
    var certificates: List<String> = emptyList()

    /** Time of the newest line already sent, so each line goes once. */
    private var lastSent = 0L

    /**
     * Uploads the error lines logged since the last upload. Called after each logged error.
     */
    @Synchronized
    fun uploadErrorLines() {
        val lines = SchedulerLogger.getLogLines(LogLevel.ERROR).filter { it.timestamp > lastSent }
        if (lines.isEmpty() || domain.isEmpty()) return
        lastSent = lines.last().timestamp
        val messages = lines.map {
            JSONObject().put("time", it.timestamp).put("level", it.level.name).put("tag", it.tag).put("message", it.message)
        }
        uploader.upload(domain, messages, certificates, null)
    }
}
