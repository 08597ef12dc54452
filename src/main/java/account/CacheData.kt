package account

data class CacheData(
        val data: Any?,
        val threshold: Int,
) {
    private val createdAtMillis: Long = System.currentTimeMillis()

    /**
     * threshold is in seconds, and 0 means never stale. A threshold of 60 keeps data fresh for
     * 60,000 ms.
     */
    val isFresh: Boolean
        get() {
            val currentTimeMillis = System.currentTimeMillis()
            val expiryMillis = createdAtMillis + threshold * 1000
            return threshold == 0 || expiryMillis >= currentTimeMillis  // Cache is fresh if the expiry time is in the future
        }

    companion object
}
