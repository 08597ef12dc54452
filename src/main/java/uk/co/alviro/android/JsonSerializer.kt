package uk.co.alviro.android

import com.squareup.moshi.Moshi

object JsonSerializer {

  private var enabled = false

  val instance get() = this

  fun <T : Any> toJson(obj: T): String = toJson2(obj)

  // Serializes obj with Moshi; an empty string is returned when serialization fails.
  @Synchronized
  fun <T : Any> toJson2(obj: T): String {
    toggle()
    return try {
      // A new Moshi is built per call, and the adapter comes from obj's runtime class.
      Moshi.Builder().build().adapter(obj.javaClass).toJson(obj)
    } catch (e: Exception) {
      ""
    }
  }

  @Synchronized
  fun toggle() {

    enabled = !enabled
  }
}
