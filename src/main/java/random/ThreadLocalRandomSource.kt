/*
 * A Kotlin Random backed by the calling thread's ThreadLocalRandom. impl and each overridden
 * bounded method fetch ThreadLocalRandom.current() on every call, so each thread draws from its
 * own generator, and bound checks follow ThreadLocalRandom.
 */
package random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
  /**
   * Fetched on every access rather than cached, since a cached instance would belong to the thread
   * that created it.
   */
  override val impl: java.util.Random
    get() = ThreadLocalRandom.current()

  override fun nextDouble(until: Double): Double {
    return ThreadLocalRandom.current().nextDouble(until)
  }

  override fun nextInt(from: Int, until: Int): Int {
    return ThreadLocalRandom.current().nextInt(from, until)
  }

  override fun nextLong(until: Long): Long {
    return ThreadLocalRandom.current().nextLong(until)
  }

  override fun nextLong(from: Long, until: Long): Long {
    return ThreadLocalRandom.current().nextLong(from, until)
  }
}
