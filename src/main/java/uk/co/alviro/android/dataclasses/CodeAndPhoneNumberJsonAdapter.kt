/*
 * Reads and writes CodeAndPhoneNumber as a JSON object with keys "passcode" and "mobileNumber",
 * sharing one String adapter for both fields. fromJson fills two nullable locals while scanning
 * keys, ignores unknown ones and requires both after endObject, while toJson emits them in that
 * same order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CodeAndPhoneNumberJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CodeAndPhoneNumber>() {
  /**
   * Position here is the index selectName returns, so 0 is passcode and 1 is mobileNumber.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("passcode", "mobileNumber")

  /**
   * Reused for mobileNumber too, although it is created with the passcode field name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "passcode")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CodeAndPhoneNumber").append(')') }

  override fun fromJson(reader: JsonReader): CodeAndPhoneNumber {
    var passcode: String? = null
    var mobileNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> passcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passcode",
            "passcode", reader)
        1 -> mobileNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("mobileNumber", "mobileNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen fails at this point, so {"passcode":"1234"} throws a missing-property error
    // for mobileNumber.
    return CodeAndPhoneNumber(
        passcode = passcode ?: throw Util.missingProperty("passcode", "passcode", reader),
        mobileNumber = mobileNumber ?: throw Util.missingProperty("mobileNumber", "mobileNumber",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CodeAndPhoneNumber?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passcode")
    stringAdapter.toJson(writer, value_.passcode)
    writer.name("mobileNumber")
    stringAdapter.toJson(writer, value_.mobileNumber)
    writer.endObject()
  }
}
