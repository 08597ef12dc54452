/*
 * Converts ValidateDirectDebitData to and from a JSON object with the keys bankAccountNumber and
 * sortCode, both read and written by one String adapter. fromJson accepts the keys in any order,
 * skips unknown ones and builds the object only after the closing brace. Both properties are
 * required: a JSON null fails at once, an absent key fails after the whole object is read.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateDirectDebitDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateDirectDebitData>() {
  /**
   * Index 0 is bankAccountNumber and 1 is sortCode; other keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bankAccountNumber", "sortCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bankAccountNumber")

  override fun toString(): String {
    // The capacity 45 is the 21-character prefix, the 23-character class name and the closing
    // parenthesis.
    val result = StringBuilder(45)
    return result.append("GeneratedJsonAdapter(").append("ValidateDirectDebitData").append(')').toString()
  }

  override fun fromJson(reader: JsonReader): ValidateDirectDebitData {
    var bankAccountNumber: String? = null
    var sortCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bankAccountNumber = stringAdapter.fromJson(reader)
          // Any JSON null rejects the whole object, so neither value can be null afterwards.
          if (bankAccountNumber == null) throw Util.unexpectedNull("bankAccountNumber",
              "bankAccountNumber", reader)
        }
        1 -> {
          sortCode = stringAdapter.fromJson(reader)
          if (sortCode == null) throw Util.unexpectedNull("sortCode", "sortCode", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed with their values, including nested objects, so the loop
          // stays aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice the last value wins; if one never appears, its name is reported here.
    return ValidateDirectDebitData(
        bankAccountNumber = bankAccountNumber ?: throw
            Util.missingProperty("bankAccountNumber", "bankAccountNumber", reader),
        sortCode = sortCode ?: throw Util.missingProperty("sortCode", "sortCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ValidateDirectDebitData?) {
    // Null is refused rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bankAccountNumber")
    stringAdapter.toJson(writer, value.bankAccountNumber)
    writer.name("sortCode")
    stringAdapter.toJson(writer, value.sortCode)
    writer.endObject()
  }
}
