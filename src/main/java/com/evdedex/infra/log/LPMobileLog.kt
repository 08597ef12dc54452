package com.evdedex.infra.log

import logging.SchedulerLogger

/**
 * The SDK modules' short logging calls; each line goes to SchedulerLogger.
 */
object LPMobileLog {
    @JvmStatic
    fun d(tag: String, message: String) = SchedulerLogger.debug(tag, message)

    @JvmStatic
    fun i(tag: String, message: String) = SchedulerLogger.info(tag, message)

    @JvmStatic
    fun w(tag: String, message: String) = SchedulerLogger.warning(tag, message)
}
