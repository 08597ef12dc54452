/*
 * Declares one method per log level, and a backend that forwards each one straight to the matching
 * android.util.Log call, passing the tag, message and throwable through unchanged.
 */
package logging

/**
 * Where SchedulerLogger writes the lines that pass its level filter.
 */
interface LogBackend {
    /**
     * A null throwable logs the message alone.
     */
    fun error(tag: String, message: String, throwable: Throwable?)
    fun warning(tag: String, message: String, throwable: Throwable?)
    fun info(tag: String, message: String, throwable: Throwable?)
    fun debug(tag: String, message: String, throwable: Throwable?)
    fun verbose(tag: String, message: String, throwable: Throwable?)
}

/**
 * Writes to Android's logcat.
 */
class LogcatBackend : LogBackend {
    /**
     * Android's Log methods accept a null throwable and then print no stack trace.
     */
    override fun error(tag: String, message: String, throwable: Throwable?) { android.util.Log.e(tag, message, throwable) }
    override fun warning(tag: String, message: String, throwable: Throwable?) { android.util.Log.w(tag, message, throwable) }
    override fun info(tag: String, message: String, throwable: Throwable?) { android.util.Log.i(tag, message, throwable) }
    override fun debug(tag: String, message: String, throwable: Throwable?) { android.util.Log.d(tag, message, throwable) }
    override fun verbose(tag: String, message: String, throwable: Throwable?) { android.util.Log.v(tag, message, throwable) }
}
