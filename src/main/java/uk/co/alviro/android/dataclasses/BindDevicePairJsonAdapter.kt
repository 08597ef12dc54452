/*
 * Converts BindDevicePair to and from a two-field JSON object, using one string adapter for both
 * fields. Both fields are required and non-null: a JSON null throws inside the loop, and a missing
 * name throws after the object closes. Unknown names are skipped.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BindDevicePairJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BindDevicePair>() {
  /**
   * Index 0 is "key" and 1 is "value"; selectName returns -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BindDevicePair").append(')')
  }

  override fun fromJson(reader: JsonReader): BindDevicePair {
    var key: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"key":"a"} reaches here with value_ still null and throws missingProperty for
    // the value field.
    return BindDevicePair(
        key = key ?: throw missingProperty("key", "key", reader),
        value = value_ ?: throw missingProperty("value__", "value", reader)
    )
  }

  /**
   * A null input throws instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: BindDevicePair?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
