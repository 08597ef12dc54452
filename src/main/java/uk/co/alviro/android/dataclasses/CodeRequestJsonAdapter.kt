/*
 * Reads and writes CodeRequest as a JSON object with keys "passcode" and "userId". passcode goes
 * through a non-null String adapter and must be present, while userId uses a nullable adapter and
 * has no presence check, so a missing key leaves it null. toJson writes both keys in order and
 * hands userId to the nullable adapter even when it is null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("passcode", "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "passcode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CodeRequest").append(')') }

  override fun fromJson(reader: JsonReader): CodeRequest {
    var passcode: String? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> passcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passcode",
            "passcode", reader)
        // Unlike passcode, there is no unexpectedNull check, because CodeRequest accepts a null
        // userId and stores whatever the adapter returns.
        1 -> userId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only passcode can raise a missing-property error, since userId simply keeps its initial
    // null.
    return CodeRequest(
        passcode = passcode ?: throw Util.missingProperty("passcode", "passcode", reader),
        userId = userId
    )
  }

  override fun toJson(writer: JsonWriter, value_: CodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passcode")
    stringAdapter.toJson(writer, value_.passcode)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
