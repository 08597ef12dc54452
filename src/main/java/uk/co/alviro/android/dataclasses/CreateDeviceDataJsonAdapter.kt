/*
 * Converts CreateDeviceData to and from a JSON object whose single required field, isSuccessful,
 * is a boolean. Reading skips unknown keys and keeps the value in a nullable local, so an absent
 * key can be told apart from a present one. A null value or a missing key throws a Moshi exception
 * instead of defaulting to false. Writing always emits exactly that one field.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateDeviceDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateDeviceData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isSuccessful")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isSuccessful")

  override fun toString(): String = "GeneratedJsonAdapter(CreateDeviceData)"

  override fun fromJson(reader: JsonReader): CreateDeviceData {
    reader.beginObject()
    var isSuccessful: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isSuccessful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isSuccessful", "isSuccessful", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {} reaches this point with isSuccessful still null and fails as a missing
    // property.
    return CreateDeviceData(isSuccessful ?: throw Util.missingProperty("isSuccessful",
        "isSuccessful", reader))
  }

  override fun toJson(writer: JsonWriter, data: CreateDeviceData?) {
    if (data == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isSuccessful")
    booleanAdapter.toJson(writer, data.isSuccessful)
    writer.endObject()
  }
}
