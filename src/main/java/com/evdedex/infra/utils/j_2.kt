package com.evdedex.infra.utils

import android.util.Log

object j_2 {
    /** The throwable's stack trace on a new line, for appending after a log message. */
    @JvmStatic
    fun a(throwable: Throwable): String = "\n" + Log.getStackTraceString(throwable)
}
