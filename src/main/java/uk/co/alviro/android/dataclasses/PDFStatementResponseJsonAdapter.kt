/*
 * Converts PDFStatementResponse to and from a JSON object with the string keys status and data.
 * One String adapter reads and writes both. fromJson keeps the values in nullable locals, ignores
 * other keys, and requires both keys with non-null values before building the result. toJson
 * writes status, then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PDFStatementResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PDFStatementResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  override fun fromJson(reader: JsonReader): PDFStatementResponse {
    var status: String? = null
    // Inside this adapter the local is named data_, so error messages report "data_" as the
    // property and "data" as the JSON name.
    var data_: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
        1 -> data_ = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run only after endObject, so a missing key is reported once the whole object has
    // been consumed.
    return PDFStatementResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PDFStatementResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    stringAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 42 = 21 + 20 + 1, the exact length of the text built below.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("PDFStatementResponse").append(')')
  }
}
