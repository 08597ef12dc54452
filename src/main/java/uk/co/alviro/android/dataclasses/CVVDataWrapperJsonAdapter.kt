/*
 * Reads and writes CVVDataWrapper as a JSON object with a required status string and a required
 * data object, handing the nested object to whatever adapter Moshi supplies for CVVData.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CVVDataWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<CVVDataWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Obtained from Moshi rather than built here, so the nested cvv object follows the same rules as
   * a standalone CVVData.
   */
  private val cVVDataAdapter: JsonAdapter<CVVData> = moshi.adapter(CVVData::class.java, emptySet(),
      "data")

  override fun toString(): String = "GeneratedJsonAdapter(${"CVVDataWrapper"})"

  override fun fromJson(reader: JsonReader): CVVDataWrapper {
    var status: String? = null
    var data_: CVVData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        1 -> {
          // Error reports name the Kotlin variable data_ alongside the JSON key data, so messages
          // for this field mention both.
          data_ = cVVDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys are checked only after endObject, so an object missing either one still consumes
    // its input before throwing.
    return CVVDataWrapper(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, data_: CVVDataWrapper?) {
    if (data_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, data_.status)
    writer.name("data")
    cVVDataAdapter.toJson(writer, data_.data)
    writer.endObject()
  }
}
