/*
 * Converts ValidateDirectDebitResponse to and from a JSON object with the keys status and data,
 * using separate String and Boolean adapters. fromJson reads the keys in any order, skips others
 * and requires both: JSON null fails at once and a missing key fails after the object ends. toJson
 * writes status first, then data. For example, {"status":"ok","data":true} yields status "ok" and
 * data true.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateDirectDebitResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateDirectDebitResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Boolean::class.java in Kotlin is the primitive boolean class, so this is Moshi's primitive
   * boolean adapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "data")

  override fun toString(): String {
    // The capacity 49 is the 21-character prefix, the 27-character class name and the closing
    // parenthesis.
    val result = StringBuilder(49)
    return result.append("GeneratedJsonAdapter(").append("ValidateDirectDebitResponse").append(')').toString()
  }

  override fun fromJson(reader: JsonReader): ValidateDirectDebitResponse {
    var status: String? = null
    var data: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader)
          if (status == null) throw Util.unexpectedNull("status", "status", reader)
        }
        1 -> {
          // Null is checked separately from false, so an explicit false is kept as a valid result.
          data = booleanAdapter.fromJson(reader)
          if (data == null) throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A duplicate key keeps its last value; an absent status or data throws here.
    return ValidateDirectDebitResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ValidateDirectDebitResponse?) {
    // Null is refused rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("data")
    booleanAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
