/*
 * Converts CreatePaymentData to and from a JSON object with the keys status, responseUrl and
 * paymentId, all JSON strings. One shared string adapter, taken from the Moshi instance at
 * construction, reads and writes every field. fromJson gathers values into nullable locals and
 * builds the object only after the closing brace, so the key order in the input does not matter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class CreatePaymentDataJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePaymentData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "responseUrl",
      "paymentId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CreatePaymentData").append(')') }

  override fun fromJson(reader: JsonReader): CreatePaymentData {
    var status: String? = null
    var responseUrl: String? = null
    var paymentId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options (status 0, responseUrl 1, paymentId 2) or -1
      // if the key is unknown; a repeated key overwrites the earlier value, and an explicit JSON
      // null throws.
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        1 -> responseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseUrl",
            "responseUrl", reader)
        2 -> paymentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentId",
            "paymentId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the object throws here, checked in argument order, so {"status":"ok"}
    // fails on responseUrl.
    return CreatePaymentData(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        responseUrl = responseUrl ?: throw Util.missingProperty("responseUrl", "responseUrl",
            reader),
        paymentId = paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreatePaymentData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("responseUrl")
    stringAdapter.toJson(writer, value.responseUrl)
    writer.name("paymentId")
    stringAdapter.toJson(writer, value.paymentId)
    writer.endObject()
  }
}
