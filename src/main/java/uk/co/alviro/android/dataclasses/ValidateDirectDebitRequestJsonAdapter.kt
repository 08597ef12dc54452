/*
 * Converts ValidateDirectDebitRequest to and from a JSON object whose only key,
 * validateDirectDebitData, holds a nested object. Reading and writing that nested object is handed
 * to the ValidateDirectDebitData adapter obtained from Moshi, so its rules about required keys and
 * nulls apply inside. The outer key itself is required and may not be JSON null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateDirectDebitRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateDirectDebitRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("validateDirectDebitData")

  private val validateDirectDebitDataAdapter: JsonAdapter<ValidateDirectDebitData> =
      moshi.adapter(ValidateDirectDebitData::class.java, emptySet(), "validateDirectDebitData")

  override fun toString(): String {
    // The capacity 48 is the 21-character prefix, the 26-character class name and the closing
    // parenthesis.
    val result = StringBuilder(48)
    return result.append("GeneratedJsonAdapter(").append("ValidateDirectDebitRequest").append(')').toString()
  }

  override fun fromJson(reader: JsonReader): ValidateDirectDebitRequest {
    var validateDirectDebitData: ValidateDirectDebitData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The nested adapter consumes the whole inner object, so the outer loop resumes at the
          // next key.
          validateDirectDebitData = validateDirectDebitDataAdapter.fromJson(reader)
          if (validateDirectDebitData == null) throw Util.unexpectedNull("validateDirectDebitData",
              "validateDirectDebitData", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without the key, such as {}, fails here after reading ends.
    return ValidateDirectDebitRequest(
        validateDirectDebitData = validateDirectDebitData ?: throw
            Util.missingProperty("validateDirectDebitData", "validateDirectDebitData", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ValidateDirectDebitRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("validateDirectDebitData")
    validateDirectDebitDataAdapter.toJson(writer, value.validateDirectDebitData)
    writer.endObject()
  }
}
