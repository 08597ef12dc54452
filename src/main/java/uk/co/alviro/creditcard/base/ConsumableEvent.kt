/*
 * Wraps a value so a handler runs only when the caller's expected value equals it, and only until
 * the event has been consumed once.
 */
package uk.co.alviro.creditcard.base

import app.logging.MultiLogger
import java.util.concurrent.atomic.AtomicBoolean

class ConsumableEvent<T>(private val value: T) {
    private var consumedFlag = AtomicBoolean(false)

    fun consume(expected: T, block: (T) -> Unit) {
        // A non-matching expected value leaves the event unconsumed, so a later matching call can
        // still run the block.
        if (!isConsumed && expected == value) {
            MultiLogger.log("Consuming data: $value")
            consumedFlag = AtomicBoolean(true)
            block.invoke(value)
        }
    }

    val isConsumed: Boolean
        get() = consumedFlag.get()

    override fun toString(): String {
        return if (isConsumed) "Consumed: $value" else "Unconsumed: $value"
    }
}
