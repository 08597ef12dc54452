package uk.co.alviro.android

// Thread-safe lazy holder using double-checked locking; the creator is dropped once used.
open class SafeLazy<out T, in Context>(
    creator: (Context) -> T,
) {
  @Volatile
  private var cachedValue: T? = null

  private var creator: ((Context) -> T)? = creator

  fun getInstance(context: Context): T {
    return cachedValue
        ?: synchronized(this) {
          return cachedValue
              ?: creator!!(context).also {
                cachedValue = it
                // Cleared after the value is stored, so the creator and its captures can be
                // collected.
                creator = null
              }
        }
  }
}
