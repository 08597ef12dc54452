/*
 * Converts ForwardPaymentResponse to and from a JSON object holding a required string, status, and
 * a required Boolean, data. Keys may come in any order, and unknown keys are skipped. Both fields
 * are checked for presence only after endObject and are then passed to the constructor. toJson
 * writes status first, then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForwardPaymentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ForwardPaymentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

  /**
   * Each type has its own adapter, fetched once when this adapter is built and with no qualifier
   * annotations.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "data")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ForwardPaymentResponse").append(')') }

  override fun fromJson(reader: JsonReader): ForwardPaymentResponse {
    var status: String? = null
    var data_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        // A JSON null for data throws here, so a null is never read as false.
        1 -> data_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()
    // For example, {"status":"ok"} fails here because data was never set.
    return ForwardPaymentResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ForwardPaymentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    booleanAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
