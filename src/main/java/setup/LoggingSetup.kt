/*
 * Plants one logcat-writing tree in MultiLogger when install runs; the application argument is not
 * read.
 */
package setup

import android.app.Application
import android.util.Log
import app.logging.MultiLogger

/** Installs the app's log trees at start: everything MultiLogger gets goes to logcat. */
object LoggingSetup {
    private const val DEFAULT_TAG = "NewDay"

    fun install(application: Application) {
        MultiLogger.plant(LogcatTree())
    }

    private class LogcatTree : MultiLogger.LogTree() {
        /**
         * Falls back to DEFAULT_TAG when tagHolder gives null, so every logcat line still has a
         * tag.
         */
        private fun tag(): String = tagHolder.get() ?: DEFAULT_TAG

        /**
         * A null message logs as empty. With no args the message is used as is, so a literal % in
         * it is not read as a format specifier; e.g. "%d left" with 3 gives "3 left".
         */
        private fun format(message: String?, args: Array<out Any?>): String =
            if (message == null) "" else if (args.isEmpty()) message else message.format(*args)

        override fun verbose(message: String?, vararg args: Any?) { Log.v(tag(), format(message, args)) }
        override fun debug(message: String?, vararg args: Any?) { Log.d(tag(), format(message, args)) }
        override fun info(message: String?, vararg args: Any?) { Log.i(tag(), format(message, args)) }
        override fun warn(message: String?, vararg args: Any?) { Log.w(tag(), format(message, args)) }
        override fun error(message: String?, vararg args: Any?) { Log.e(tag(), format(message, args)) }
        /**
         * A null throwable logs nothing.
         */
        override fun logThrowable(t: Throwable?) { if (t != null) Log.e(tag(), t.message, t) }
    }
}
