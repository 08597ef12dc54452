package uk.co.alviro.android

import android.util.Log

/**
 * Traces storage calls: log() writes the name of the method that called it to the debug log.
 */
internal object DebugLogger {
    fun log() {
        Log.d("DebugLogger", Throwable().stackTrace.getOrNull(1)?.methodName.orEmpty())
    }
}
