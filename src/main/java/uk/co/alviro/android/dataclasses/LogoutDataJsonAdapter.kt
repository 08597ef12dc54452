/*
 * Converts between a JSON object and LogoutData using Moshi's streaming reader and writer. Field
 * names are matched by index through one Options table. Each value is handed to a Boolean or
 * nullable String adapter taken from Moshi at construction. Reading requires "success", while
 * "tokenType" and "error" may be absent or null and then stay null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogoutDataJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutData>() {

  /**
   * Indexes 0, 1 and 2 of this table are the cases matched in fromJson, so the order must stay in
   * step with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "tokenType", "error")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, 
      emptySet(), "tokenType")

  /**
   * Capacity 32 is the exact length of the label: 21 characters for the prefix, 10 for LogoutData
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("LogoutData").append(')')
    }

  override fun fromJson(reader: JsonReader): LogoutData {
    var success: Boolean? = null
    var tokenType: String? = null
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          success = booleanAdapter.fromJson(reader)
          if (success == null) {
              throw Util.unexpectedNull("success", "success", reader)
          }
        }
        1 -> tokenType = nullableStringAdapter.fromJson(reader)
        2 -> error = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return if (success == null) {
      throw Util.missingProperty("success", "success", reader)
    } else {
        LogoutData(success, tokenType, error)
    }
  }

  override fun toJson(writer: JsonWriter, value: LogoutData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("tokenType")
    nullableStringAdapter.toJson(writer, value.tokenType)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value.error)
    writer.endObject()
  }
}
