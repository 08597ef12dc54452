/*
 * Converts RequestOTPResponse to and from a JSON object with a string status and a nested data
 * object, handing the latter to a SendOTPData adapter from Moshi. fromJson fills two nullable
 * locals in whatever key order arrives and skips unknown keys. It builds the object directly,
 * because neither property is optional. toJson writes status and then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * class RequestOTPResponse (
 *   val status: String,
 *   override val data: SendOTPData
 * )
 * ```
 */
class RequestOTPResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestOTPResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val sendOTPDataAdapter: JsonAdapter<SendOTPData> =
      moshi.adapter(SendOTPData::class.java, emptySet(), "data")

  /**
   * Capacity 40 is exactly the length of GeneratedJsonAdapter(RequestOTPResponse).
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RequestOTPResponse").append(')') }

  override fun fromJson(reader: JsonReader): RequestOTPResponse {
    var status: String? = null
    var data_: SendOTPData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> { status = stringAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        1 -> { data_ = sendOTPDataAdapter.fromJson(reader)
          if (data_ == null) {
            throw Util.unexpectedNull("data_", "data", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue together consume an unmatched key and its whole value, however
          // deeply nested, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only here, after endObject, so a repeated key simply replaces the
    // earlier value.
    return RequestOTPResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestOTPResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    sendOTPDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
