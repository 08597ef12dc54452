package setup

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import app.logging.MultiLogger

/**
 * The app's logging, set up once at start: MultiLogger's calls go to logcat. Verbose and debug
 * lines are written only in a debuggable build.
 */
object LoggingSetup {

    fun install(context: Context) {
        val debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        MultiLogger.plant(LogcatTree(debuggable))
    }

    private class LogcatTree(private val debuggable: Boolean) : MultiLogger.LogTree() {

        private fun tag() = tagHolder.get() ?: "App"

        private fun text(message: String?, args: Array<out Any?>) =
            if (message == null || args.isEmpty()) message.orEmpty() else String.format(message, *args)

        override fun verbose(message: String?, vararg args: Any?) {
            if (debuggable) Log.v(tag(), text(message, args))
        }

        override fun debug(message: String?, vararg args: Any?) {
            if (debuggable) Log.d(tag(), text(message, args))
        }

        override fun info(message: String?, vararg args: Any?) {
            Log.i(tag(), text(message, args))
        }

        override fun warn(message: String?, vararg args: Any?) {
            Log.w(tag(), text(message, args))
        }

        override fun error(message: String?, vararg args: Any?) {
            Log.e(tag(), text(message, args))
        }

        override fun logThrowable(t: Throwable?) {
            Log.e(tag(), t?.message.orEmpty(), t)
        }
    }
}
