/*
 * Maps LogInBackResponse to and from a JSON object with the keys "status" and "data". The nested
 * "data" object is handed to a LogInBackData adapter obtained from Moshi, so that type's
 * required-field rules also apply during this read. Both keys are required. An absent key fails
 * after endObject, and an explicit null fails as soon as it is read.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LogInBackResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogInBackResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "status")

  private val logInBackDataAdapter: JsonAdapter<LogInBackData> =
      moshi.adapter<LogInBackData>(LogInBackData::class.java, emptySet(), "data")

  /**
   * 39 is the exact length of "GeneratedJsonAdapter(LogInBackResponse)": 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LogInBackResponse").append(')') }

  override fun fromJson(reader: JsonReader): LogInBackResponse {
    var status: String? = null
    var data: LogInBackData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
            reader)
        // The error names the property "data_" while the JSON key is "data"; the missingProperty
        // call below uses the same pair.
        1 -> data = logInBackDataAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LogInBackResponse(
        status = status ?: throw missingProperty("status", "status", reader),
        data = data ?: throw missingProperty("data_", "data", reader)
    )
  }

  /**
   * A null value throws before beginObject, so nothing is written to the writer.
   */
  override fun toJson(writer: JsonWriter, value: LogInBackResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("data")
    logInBackDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
