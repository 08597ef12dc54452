package app.bus

/** A bus event's payload; consume() hands it over and marks the event handled. */
class ConsumableEvent(val data: Any? = null) {
    var isConsumed: Boolean = false
        private set

    fun consume(): Any? {
        isConsumed = true
        return data
    }
}
