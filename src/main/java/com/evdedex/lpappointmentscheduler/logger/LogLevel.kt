package com.evdedex.lpappointmentscheduler.logger

/**
 * Level of an appointment-scheduler log line handed to AppointmentLogListener.
 */
enum class LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
}
