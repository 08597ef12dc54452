/*
 * Serialises CreatePaymentResponse as an object holding a string status and a nested data object.
 * The nested object is handed to the CreatePaymentData adapter obtained from the same Moshi
 * instance, so its rules, with all three inner strings required, apply while this adapter's loop
 * reads the data key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class CreatePaymentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePaymentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val createPaymentDataAdapter: JsonAdapter<CreatePaymentData> = moshi.adapter(
      CreatePaymentData::class.java, emptySet(), "data")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CreatePaymentResponse").append(')') }

  override fun fromJson(reader: JsonReader): CreatePaymentResponse {
    var status: String? = null
    var data: CreatePaymentData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        // A nested object lacking an inner key throws from inside the inner adapter, before this
        // loop reaches the next outer key; errors here name the property data_ although the JSON
        // key is data.
        1 -> data = createPaymentDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The top-level status and data.status are separate values; both must be present, and neither
    // is compared with the other.
    return CreatePaymentResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreatePaymentResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("data")
    createPaymentDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
