/*
 * Converts CreateDeviceResponse to and from JSON, passing the nested data object to the adapter
 * Moshi resolves for CreateDeviceData. Both status and data are required: reading throws on a null
 * value or a missing key and skips any unrecognised keys. Writing emits status first and then
 * data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateDeviceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateDeviceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * This adapter is obtained from Moshi rather than built here, so the nested object is read and
   * written by whichever CreateDeviceData adapter Moshi supplies.
   */
  private val createDeviceDataAdapter: JsonAdapter<CreateDeviceData> =
      moshi.adapter(CreateDeviceData::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(CreateDeviceResponse)"

  override fun fromJson(reader: JsonReader): CreateDeviceResponse {
    reader.beginObject()
    var status: String? = null
    var data: CreateDeviceData? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        // Errors report the Kotlin property as data_ and the JSON key as data.
        1 -> data = createDeviceDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in the order they are written, so when both keys are absent the
    // error names status.
    return CreateDeviceResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: CreateDeviceResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
          " values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, response.status)
    writer.name("data")
    createDeviceDataAdapter.toJson(writer, response.data)
    writer.endObject()
  }
}
