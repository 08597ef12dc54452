/*
 * Maps PDFStatement to and from a JSON object with a single statementId string. fromJson skips
 * every other key and requires statementId to appear with a non-null value. toJson writes only
 * that key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PDFStatementJsonAdapter(moshi: Moshi) : JsonAdapter<PDFStatement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("statementId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statementId")

  override fun fromJson(reader: JsonReader): PDFStatement {
    var statementId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If statementId appears more than once, the last value wins.
      when (reader.selectName(options)) {
        0 -> statementId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("statementId", "statementId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {}, or one with only unknown keys, fails here through missingProperty.
    return PDFStatement(
        statementId = statementId ?: throw Util.missingProperty("statementId",
        "statementId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PDFStatement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statementId")
    stringAdapter.toJson(writer, value_.statementId)
    writer.endObject()
  }

  /**
   * 34 = 21 + 12 + 1, the exact length of the text built below.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("PDFStatement").append(')')
  }
}
