/*
 * Keeps a newest-first list of event entries in secure storage, loaded once at construction and
 * rewritten whole after each change, and optionally forwards each entry to MultiLogger. All
 * storage access is synchronized on the logger instance.
 */
package app.eventlog

import app.logging.MultiLogger
import com.squareup.moshi.Moshi
import uk.co.alviro.android.JsonSerializer
import uk.co.alviro.android.dataclasses.EventLog
import uk.co.alviro.android.dataclasses.EventLogList
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EventLogger(private val secureStorage: SecureStorage) {

    private val dateFormatPattern = "dd-MM-yyyy HH:mm:ss"
    private val storageKey = "eventLogsKey"
    private var maxLogSize = 500
    var eventLogs = ArrayList(loadLogs()?.list ?: listOf())
        private set
    private var logging = false

    @Synchronized
    private fun loadLogs(): EventLogList? {
        JsonSerializer.toggle()
        val encodedJson = secureStorage.getString(storageKey)
        JsonSerializer.toggle()

        // Returns null when nothing is stored or the stored JSON cannot be parsed, which leaves
        // the list empty.
        return encodedJson?.let {
            try {
                val listJsonAdapter = Moshi.Builder().build().adapter(EventLogList::class.java)
                listJsonAdapter.fromJson(encodedJson)
            } catch (x: Exception) {
                MultiLogger.error("Error deserializing $encodedJson")
                null
            }
        }
    }

    @Synchronized
    private fun saveLogs(eventLogs: ArrayList<EventLog>) {
        val eventLogList = EventLogList(eventLogs)
        secureStorage.put(storageKey, eventLogList)
    }

    @Synchronized
    fun clearLogs() {
        eventLogs.clear()
        saveLogs(eventLogs)
    }

    @Synchronized
    fun log(operation: String, title: String, shouldLogToRemote: Boolean = true) {
        // The logging flag drops any nested log call made while one is in progress on the same
        // thread, since the lock is reentrant.
        if (logging) return
        logging = true
        try {
            val dateAsString = SimpleDateFormat(dateFormatPattern, Locale.UK).format(Date())
            val log = EventLog(dateAsString, operation, title, true)

            // New entries go to index 0 and the oldest is dropped past 500, so the 501st entry
            // evicts the earliest.
            eventLogs.add(0, log)
            if (eventLogs.size > maxLogSize) {
                eventLogs.removeAt(eventLogs.size - 1)
            }
            saveLogs(eventLogs)
            logging = false

            if (shouldLogToRemote) {
                MultiLogger.info("$operation: $title")
            }
        } catch(x: Exception) {
            // Resetting the flag on failure keeps later calls from being ignored.
            logging = false
            MultiLogger.warn("EventLogger failed to log $operation: $x")
        }
    }
}
