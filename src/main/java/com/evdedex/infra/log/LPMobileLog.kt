package com.evdedex.infra.log

import com.evdedex.infra.errors.ErrorCode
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

    /** An error line without its own code; it goes out under the first code. */
    @JvmStatic
    fun e(tag: String, message: String) = SchedulerLogger.error(tag, ErrorCode.ERR_00000001, message)
}
