package okio

import java.util.concurrent.atomic.AtomicReference

object SegmentPool {
    /**
     * The maximum number of bytes to pool.
     */
    private val MAX_SIZE = 64 * 1024 // 64 KiB.

    /**
     * A sentinel segment that indicates the linked list is currently being modified by another thread.
     */
    private val EMPTY_SEGMENT = Segment(ByteArray(0), 0, 0, false, false)

    /**
     * Rounds 2n-1 down to a power of two, so n processors give n rounded up to a power of two (4
     * gives 7, then 4; 6 gives 11, then 8), and masking by count-1 picks a bucket.
     */
    private val HASH_BUCKET_COUNT = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)
    private val HASH_BUCKETS = Array(HASH_BUCKET_COUNT, init = { AtomicReference<Segment?>() })

    private fun bucketForCurrentThread() =
        HASH_BUCKETS[(Thread.currentThread().id and (HASH_BUCKET_COUNT - 1L)).toInt()]

    @JvmStatic
    fun take(): Segment {
        val bucket = bucketForCurrentThread()
        // Swapping in the sentinel locks the bucket, so a concurrent taker sees EMPTY_SEGMENT and
        // allocates instead.
        val nextFromBucket = bucket.getAndSet(EMPTY_SEGMENT)

        when {
            nextFromBucket === EMPTY_SEGMENT -> {
                // There's another thread also taking from this bucket! Abort.
                return Segment()
            }
            nextFromBucket == null -> {
                // The bucket was empty. Abort.
                bucket.set(null)
                return Segment()
            }
            else -> {
                bucket.set(nextFromBucket.next)
                nextFromBucket.next = null
                // Pooled segments use limit as the stack's byte total, so it is reset before
                // reuse.
                nextFromBucket.limit = 0
                return nextFromBucket
            }
        }
    }

    @JvmStatic
    fun recycle(segment: Segment) {
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return // This segment cannot be recycled.

        val bucket = bucketForCurrentThread()

        val elementInBucket = bucket.get()
        when {
            elementInBucket === EMPTY_SEGMENT -> {
                // Our stack is too busy to take more segments. Abort!
                return
            }
            (elementInBucket?.limit ?: 0) >= MAX_SIZE -> {
                // The bucket is already full. Abort.
                return
            }
            else -> {
                // The bucket has room for more.
                segment.next = elementInBucket
                segment.pos = 0
                // The head's limit is the bucket's pooled byte total, so three segments give 3 *
                // Segment.SIZE.
                segment.limit = elementInBucket?.limit?.let { it + Segment.SIZE } ?: Segment.SIZE
                // On a lost race the segment is dropped, not pooled.
                if (!bucket.compareAndSet(elementInBucket, segment)) {
                    // Concurrent update! Abort.
                    segment.next = null
                }
            }
        }
    }
}
