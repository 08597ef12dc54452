package com.evdedex.infra.log

/**
 * Log levels, most severe first: a line passes a filter when its level compares at or below it.
 */
enum class LogLevel(val abbreviation: String) {
    ERROR("E"),
    WARNING("W"),
    INFO("I"),
    DEBUG("D"),
    VERBOSE("V"),
}
