/*
 * Reads and writes the banner response envelope: a status string and a data object handed to the
 * adapter Moshi supplies for BannerResponseData. Both keys are required and unknown keys are
 * skipped. The object is built only once the whole JSON object has been consumed.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerResponse>() {
  /**
   * Index 0 is status and index 1 is data in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val bannerResponseDataAdapter: JsonAdapter<BannerResponseData> =
      moshi.adapter(BannerResponseData::class.java, emptySet(), "data")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BannerResponse").append(')') }

  override fun fromJson(reader: JsonReader): BannerResponse {
    var status: String? = null
    var data: BannerResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        // An explicit null for data fails immediately and is reported under the property name
        // data_ with JSON name data.
        1 -> data = bannerResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"status":"ok"} ends the loop with data still null and throws missingProperty.
    return BannerResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BannerResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("data")
    bannerResponseDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
