package tracking

/**
 * Counts failed attempts on one screen; the limit is reached once the count gets to [limit].
 */
class AttemptCounter(private val limit: Int = 3) {
    private var attempts = 0

    fun increment() {
        attempts++
    }

    fun hasReachedLimit(): Boolean = attempts >= limit
}
