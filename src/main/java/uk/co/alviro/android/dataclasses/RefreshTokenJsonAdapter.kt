/*
 * Converts RefreshToken to and from a JSON object with the string keys refreshToken, clientId and
 * clientSecret. fromJson reads the keys in any order into nullable locals and records in mask0
 * which of clientId and clientSecret arrived. It then calls the constructor directly or, if either
 * is absent, calls a reflective one that takes the mask. toJson writes all three keys in a fixed
 * order through one shared String adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * class RefreshToken (
 *   val refreshToken: String,
 *   val clientId: String,
 *   val clientSecret: String
 * )
 * ```
 */
class RefreshTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefreshToken>() {
  /**
   * selectName returns the index of a name in this list, so the order must match the 0, 1 and 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("refreshToken",
      "clientId", "clientSecret")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "refreshToken")

  /**
   * Caches the reflective constructor; with no lock, two threads may both look it up, and either
   * one's result serves.
   */
  @Volatile
  private var constructorRef: Constructor<RefreshToken>? = null

  /**
   * Capacity 34 is exactly the length of GeneratedJsonAdapter(RefreshToken).
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RefreshToken").append(')') }

  override fun fromJson(reader: JsonReader): RefreshToken {
    var refreshToken: String? = null
    var clientId: String? = null
    var clientSecret: String? = null
    // All bits start set; reading clientId clears bit 1 and reading clientSecret clears bit 2, so
    // a bit still set marks an argument that was not supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> { refreshToken = stringAdapter.fromJson(reader)
          if (refreshToken == null) {
            // An explicit JSON null fails here at once, while an absent key fails only after the
            // object ends.
            throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
          }
        }
        1 -> { clientId = stringAdapter.fromJson(reader)
          if (clientId == null) {
            throw Util.unexpectedNull("clientId", "clientId", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> { clientSecret = stringAdapter.fromJson(reader)
          if (clientSecret == null) {
            throw Util.unexpectedNull("clientSecret", "clientSecret", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with both keys present, -1 and 0xfffffffd and 0xfffffffb gives 0xfffffff9, so both
    // locals are non-null and the !! below cannot fail; with clientSecret absent the mask stays
    // 0xfffffffd and the reflective branch runs.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RefreshToken(
          refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
              reader),
          clientId = clientId!!,
          clientSecret = clientSecret!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
      RefreshToken::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Passes the three strings, then the mask, then null for the marker parameter; an absent
      // string goes in as null with its mask bit still set.
      return localConstructor.newInstance(
          refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
          clientId,
          clientSecret,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RefreshToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("clientSecret")
    stringAdapter.toJson(writer, value_.clientSecret)
    writer.endObject()
  }
}
