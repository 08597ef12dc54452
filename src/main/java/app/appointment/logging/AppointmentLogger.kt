/*
 * Sends each message first to every registered listener with its level, then to the Android log
 * under the tag; listeners never receive the tag.
 */
package app.appointment.logging

import android.util.Log

import com.evdedex.lpappointmentscheduler.logger.LogLevel

object AppointmentLogger {
    /**
     * Unsynchronized list; listeners run in insertion order, and a listener added twice is called
     * twice per message.
     */
    private val listeners = ArrayList<AppointmentLogListener>()

    fun debug(tag: String, message: String) {
        listeners.forEach { it.log(LogLevel.DEBUG, message) }
        Log.d(tag, message)
    }

    fun info(tag: String, message: String) {
        listeners.forEach { it.log(LogLevel.INFO, message) }
        Log.i(tag, message)
    }

    fun warning(tag: String, message: String) {
        listeners.forEach { it.log(LogLevel.WARNING, message) }
        Log.w(tag, message)
    }

    fun error(tag: String, message: String) {
        listeners.forEach { it.log(LogLevel.ERROR, message) }
        Log.e(tag, message)
    }

    fun addListener(evreVoLog: AppointmentLogListener) {
        listeners.add(evreVoLog)
    }

    fun removeListener(evreVoLog: AppointmentLogListener) {
        listeners.remove(evreVoLog)
    }
}
