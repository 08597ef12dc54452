package com.evdedex.infra.utils

import android.util.Log

object StackTraceFormatter {
    /** The throwable's stack trace on a new line, for appending after a log message. */
    @JvmStatic
    fun format(throwable: Throwable): String = "\n" + Log.getStackTraceString(throwable)
}
