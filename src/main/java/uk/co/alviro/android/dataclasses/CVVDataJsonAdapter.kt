/*
 * Reads and writes CVVData as a JSON object holding one required string key, cvv, and skips any
 * other keys.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CVVDataJsonAdapter(moshi: Moshi) : JsonAdapter<CVVData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cvv")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cvv")

  override fun toString(): String = "GeneratedJsonAdapter(${"CVVData"})"

  /**
   * A JSON null for cvv throws at once, while a missing cvv throws only after the whole object is
   * read; a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): CVVData {
    var cvv: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cvv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cvv", "cvv",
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
    return CVVData(
        cvv = cvv ?: throw Util.missingProperty("cvv", "cvv", reader)
    )
  }

  /**
   * Null input throws instead of writing JSON null; callers that need null must wrap this adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, data_: CVVData?) {
    if (data_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cvv")
    stringAdapter.toJson(writer, data_.cvv)
    writer.endObject()
  }
}
