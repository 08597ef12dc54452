/*
 * Converts SingleWidgetProgressResponse to and from JSON with Moshi, where "data" holds a bare
 * boolean rather than an object. Parsing fills the status and boolean locals from matching keys in
 * any order and drops unknown keys, then builds the response. Serialization writes "status" then
 * "data".
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class SingleWidgetProgressResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleWidgetProgressResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "data")

  /**
   * 50 = 21 for "GeneratedJsonAdapter(" + 28 for the class name + 1 for ')'.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SingleWidgetProgressResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SingleWidgetProgressResponse {
      var status: String? = null
      // Stays null until a "data" key is read. So {"status":"ok"} ends the loop with bool null and
      // fails at construction with a missing-property error.
      var bool: Boolean? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 ->
                  status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                      "status", reader)
              // A JSON null here, as in {"data":null}, throws at once instead of being stored, so
              // the non-null Boolean property never receives null.
              1 ->
                  bool = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                      reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return SingleWidgetProgressResponse(
          status = status ?: throw Util.missingProperty("status", "status", reader),
          data = bool ?: throw Util.missingProperty("data_", "data", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: SingleWidgetProgressResponse?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("status")
      stringAdapter.toJson(writer, value.status)
      writer.name("data")
      booleanAdapter.toJson(writer, value.data)
      writer.endObject()
  }
}
