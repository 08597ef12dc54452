/*
 * Broadcasts log calls to every planted tree through the companion object, which is itself a
 * LogTree, so it can be passed wherever a tree is expected. Each plant replaces the trees array
 * rather than mutating it, so a broadcast already in progress keeps iterating the array it started
 * with. The short aliases forward to the overridden level methods without format arguments.
 */
package app.logging

/**
 * Logger utility that can write to multiple log trees.
 */
class MultiLogger {

    companion object TreeBroadcaster : LogTree() {
        /**
         * All the available [LogTree]s; empty by default.
         */
        @Volatile
        private var trees: Array<LogTree> = emptyArray()

        override fun verbose(message: String?, vararg args: Any?) {
            trees.forEach { it.verbose(message, *args) }
        }

        override fun debug(message: String?, vararg args: Any?) {
            trees.forEach { it.debug(message, *args) }
        }

        override fun logThrowable(t: Throwable?) {
            trees.forEach { it.logThrowable(t) }
        }

        override fun info(message: String?, vararg args: Any?) {
            trees.forEach { it.info(message, *args) }
        }

        override fun warn(message: String?, vararg args: Any?) {
            trees.forEach { it.warn(message, *args) }
        }

        override fun error(message: String?, vararg args: Any?) {
            trees.forEach { it.error(message, *args) }
        }

        fun log(message: String?) = debug(message)
        fun d(message: String?) = debug(message)
        fun v(message: String?) = verbose(message)
        fun e(message: String?) = error(message)
        fun logDebug(message: String?) = debug(message)
        fun logWarning(message: String?) = warn(message)

        fun logError(message: String?, t: Throwable?) {
            error(message)
            logThrowable(t)
        }

        /**
         * Adds trees; every later call also goes to them.
         */
        fun plant(vararg newTrees: LogTree) {
            // Builds a new array with the old trees first and newTrees after, then publishes it
            // through the volatile field; planting the same tree twice makes it log every call
            // twice.
            trees = trees + newTrees
        }

        fun tag(tag: String): LogTree {
            // Sets the tag only in the calling thread's slot of each tree's ThreadLocal, then
            // returns the broadcaster so a level call can be chained, e.g. tag("Net").debug(m).
            trees.forEach { it.tagHolder.set(tag) }
            return this
        }
    }


    abstract class LogTree {
        val tagHolder: ThreadLocal<String?> = ThreadLocal<String?>()

        abstract fun verbose(message: String?, vararg args: Any?)
        abstract fun debug(message: String?, vararg args: Any?)
        abstract fun info(message: String?, vararg args: Any?)
        abstract fun warn(message: String?, vararg args: Any?)
        abstract fun error(message: String?, vararg args: Any?)
        abstract fun logThrowable(t: Throwable?)
    }
}
