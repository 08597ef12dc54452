package app.profile

import logging.SchedulerLogger

/**
 * Times the CSDS lookup: start stamps it, stop logs how long it took.
 */
object PerformanceTimer {
    private var startedAt = 0L

    @JvmStatic
    fun start() {
        startedAt = System.currentTimeMillis()
    }

    @JvmStatic
    fun stop() {
        if (startedAt != 0L) {
            SchedulerLogger.debug("PerformanceTimer", "CSDS took ${System.currentTimeMillis() - startedAt} ms")
            startedAt = 0L
        }
    }
}
