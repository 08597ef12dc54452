/*
 * Converts SignInResponse to and from JSON with Moshi, expecting an object with a "status" string
 * and a "data" Session. Keys may come in any order and unknown ones are skipped. A JSON null for
 * either key fails at once, while a missing key fails only after endObject.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class SignInResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignInResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val sessionAdapter: JsonAdapter<Session> = moshi.adapter(Session::class.java,
      emptySet(), "data")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SignInResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SignInResponse {
      var status: String? = null
      // Nullable locals let the loop tell an absent key from a present one. A repeated key simply
      // overwrites the earlier value.
      var data: Session? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 ->
                  status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                      "status", reader)
              // For {"data":{...},"status":"ok"} the loop hits index 1 first, then 0, giving the
              // same SignInResponse as the reverse order.
              1 ->
                  data = sessionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                      reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return SignInResponse(
          status = status ?: throw Util.missingProperty("status", "status", reader),
          data = data ?: throw Util.missingProperty("data_", "data", reader)
      )
  }

  /**
   * Accepts only non-null values and writes "status" before "data" whatever order the JSON was
   * read in.
   */
  override fun toJson(writer: JsonWriter, value: SignInResponse?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("status")
      stringAdapter.toJson(writer, value.status)
      writer.name("data")
      sessionAdapter.toJson(writer, value.data)
      writer.endObject()
  }
}
