/*
 * Converts SpendingCapResponseWrapper to and from a JSON object with the keys status and data.
 * fromJson reads the names in any order. It hands status to a String adapter and data to the
 * adapter Moshi resolves for SpendingCapResponse, then requires both before building the wrapper.
 * toJson writes status first, then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpendingCapResponseWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<SpendingCapResponseWrapper>() {
  /**
   * Each name's position here is its branch number below, so 0 is status and 1 is data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val spendingCapResponseAdapter: JsonAdapter<SpendingCapResponse> =
      moshi.adapter(SpendingCapResponse::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(SpendingCapResponseWrapper)"

  override fun fromJson(reader: JsonReader): SpendingCapResponseWrapper {
    var status: String? = null
    var data: SpendingCapResponse? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("status", "status", reader)
        }
        1 -> {
          data = spendingCapResponseAdapter.fromJson(reader) ?: throw
              // An explicit JSON null for data fails here, while an absent data key fails only
              // after the loop.
              Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run only after the whole object is consumed, so a missing status is reported
    // even when data was read correctly.
    return SpendingCapResponseWrapper(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SpendingCapResponseWrapper?) {
    // A null value is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("data")
    spendingCapResponseAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
