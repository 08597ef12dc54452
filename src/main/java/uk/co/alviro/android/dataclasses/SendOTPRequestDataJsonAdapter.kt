/*
 * Converts SendOTPRequestData to and from a JSON object with a single phoneNumberType entry, whose
 * value is handled by the PhoneType adapter that Moshi provides. The field is required whenever
 * the object is read.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendOTPRequestDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendOTPRequestData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumberType")

  /**
   * How PhoneType values look in JSON depends entirely on this delegated adapter.
   */
  private val phoneTypeAdapter: JsonAdapter<PhoneType> = moshi.adapter(PhoneType::class.java,
      emptySet(), "phoneNumberType")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SendOTPRequestData").append(')') }

  override fun fromJson(reader: JsonReader): SendOTPRequestData {
    var phoneNumberType: PhoneType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here, before the constructor is reached.
          phoneNumberType = phoneTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("phoneNumberType", "phoneNumberType", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object had no phoneNumberType key, the local is still null and a missing-property
    // error is thrown.
    return SendOTPRequestData(
        phoneNumberType = phoneNumberType ?: throw
            Util.missingProperty("phoneNumberType", "phoneNumberType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendOTPRequestData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phoneNumberType")
    phoneTypeAdapter.toJson(writer, value_.phoneNumberType)
    writer.endObject()
  }
}
