/*
 * Reads and writes CancelDirectDebitResponse as a JSON object with a required status string and a
 * required boolean data, ignoring unknown keys.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelDirectDebitResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CancelDirectDebitResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Typed as non-null, so data must be a real true or false; the elvis check in fromJson turns a
   * null result into an error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "data")

  override fun toString(): String = "GeneratedJsonAdapter(${"CancelDirectDebitResponse"})"

  override fun fromJson(reader: JsonReader): CancelDirectDebitResponse {
    var status: String? = null
    var data_: Boolean? = null
    reader.beginObject()
    // Keys may come in any order; a repeated key overwrites its earlier value, and unknown keys
    // are skipped together with their values.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        1 -> {
          data_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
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
    // Example: {"status":"ok"} ends with data_ still null, so missingProperty throws naming both
    // data_ and data.
    return CancelDirectDebitResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Always writes both keys, status first, even though fromJson accepts them in either order.
   */
  override fun toJson(writer: JsonWriter, data_: CancelDirectDebitResponse?) {
    if (data_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, data_.status)
    writer.name("data")
    booleanAdapter.toJson(writer, data_.data)
    writer.endObject()
  }
}
