/*
 * Converts DeviceInfoPair to and from a JSON object with string fields "key" and "value", using
 * one Moshi string adapter for both. Reading fills local variables by matching names against a
 * prebuilt options list and builds the object after endObject; writing emits both fields in that
 * order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceInfoPairJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceInfoPair>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

  override fun toString(): String = "GeneratedJsonAdapter(${"DeviceInfoPair"})"

  override fun fromJson(reader: JsonReader): DeviceInfoPair {
    reader.beginObject()
    var key: String? = null
    var value_: String? = null
    while (reader.hasNext()) {
      // selectName gives the index in options (0 for "key", 1 for "value") or -1 for any other
      // name; a repeated name overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
      }
    }
    reader.endObject()
    // A field that never appeared fails here, whereas an explicit JSON null already failed as
    // unexpected.
    return DeviceInfoPair(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeviceInfoPair?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
