/*
 * Maps SendOTPData to and from JSON with one boolean field and one optional string field. fromJson
 * accepts keys in any order, drops unknown keys and requires only canResend. toJson writes both
 * keys every time.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendOTPDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendOTPData>() {
  /**
   * Indexes 0 and 1 here match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("canResend", "sessionData")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "canResend")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sessionData")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SendOTPData").append(')') }

  override fun fromJson(reader: JsonReader): SendOTPData {
    var canResend: Boolean? = null
    var sessionData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          canResend = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canResend",
              "canResend", reader)
        }
        // A null or absent sessionData is allowed and passes through as null.
        1 -> sessionData = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input holding only sessionData gives a missing-property error for canResend,
    // while input holding only canResend false yields SendOTPData(false, null).
    return SendOTPData(
        canResend = canResend ?: throw Util.missingProperty("canResend", "canResend", reader),
        sessionData = sessionData
    )
  }

  /**
   * A null value is rejected outright; callers that need nulls use the nullSafe wrapper named in
   * the message.
   */
  override fun toJson(writer: JsonWriter, value_: SendOTPData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("canResend")
    booleanAdapter.toJson(writer, value_.canResend)
    writer.name("sessionData")
    nullableStringAdapter.toJson(writer, value_.sessionData)
    writer.endObject()
  }
}
