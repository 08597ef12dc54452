/*
 * Converts SignInOtpResponse to and from a JSON object with "status" and "data" keys using Moshi.
 * Reading walks the object's keys, hands each known value to a delegate adapter fetched once from
 * Moshi, skips unknown keys, and builds the result only after the object is fully consumed.
 * Writing emits both keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class SignInOtpResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignInOtpResponse>() {
  /**
   * Index order must match the when branches in fromJson: selectName returns 0 for "status", 1 for
   * "data" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val otpResponseBodyAdapter: JsonAdapter<OtpResponseBody> =
      moshi.adapter(OtpResponseBody::class.java, emptySet(), "data")

  /**
   * Capacity 39 is the exact result length: 21 for "GeneratedJsonAdapter(", 17 for the class name
   * and 1 for ')'.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SignInOtpResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SignInOtpResponse {
      var status: String? = null
      var data: OtpResponseBody? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 ->
                  status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                      "status", reader)
              1 ->
                  data = otpResponseBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                      reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Missing keys are caught here, after endObject, so a missing-property error comes only once
      // the whole object has been read.
      return SignInOtpResponse(
          status = status ?: throw Util.missingProperty("status", "status", reader),
          data = data ?: throw Util.missingProperty("data_", "data", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: SignInOtpResponse?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("status")
      stringAdapter.toJson(writer, value.status)
      writer.name("data")
      otpResponseBodyAdapter.toJson(writer, value.data)
      writer.endObject()
  }
}
