/*
 * Maps a JSON object with required "status" and "data" fields to LogoutResponse and back. The
 * status uses a String adapter, while the nested object goes to whatever adapter Moshi returns for
 * LogoutData, so that adapter's rules apply inside "data". Unknown fields are skipped. A null
 * value throws at once, and a missing field throws after the object ends.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogoutResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * Resolved once when the adapter is built and reused for every nested data object.
   */
  private val logoutDataAdapter: JsonAdapter<LogoutData> =
      moshi.adapter(LogoutData::class.java, emptySet(), "data") 

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LogoutResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): LogoutResponse {
    var status: String? = null
    var data: LogoutData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          status = stringAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        1 -> {
          data = logoutDataAdapter.fromJson(reader)
          if (data == null) {
            // Errors report the property as data_ together with the JSON key data.
            throw Util.unexpectedNull("data_", "data", reader)
          }
        }
      }
    }
    reader.endObject()
    // Status is checked before data, so when both are missing the error names status.
    return when (status) {
      null -> {
        throw Util.missingProperty("status", "status", reader)
      }

      else -> {
        data?.let {
            LogoutResponse(status, it)
        } ?: throw Util.missingProperty("data_", "data", reader)
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: LogoutResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("data")
    logoutDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
