package app.appointment.logging

import com.evdedex.lpappointmentscheduler.logger.LogLevel

/**
 * Gets each appointment-scheduler log line that AppointmentLogger writes.
 */
interface AppointmentLogListener {
    fun log(level: LogLevel, message: String)
}
