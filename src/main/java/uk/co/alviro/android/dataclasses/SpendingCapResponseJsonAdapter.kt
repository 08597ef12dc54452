/*
 * Converts SpendingCapResponse to and from a JSON object holding one integer, capAmount. fromJson
 * loops over the object's names, decodes the value through an Int adapter obtained from Moshi, and
 * builds the result only after endObject. toJson writes the single name and its value.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpendingCapResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SpendingCapResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("capAmount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "capAmount")

  override fun toString(): String = "GeneratedJsonAdapter(SpendingCapResponse)"

  override fun fromJson(reader: JsonReader): SpendingCapResponse {
    var capAmount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for capAmount and -1 for any other name, whose name and value are both
      // skipped so extra fields are ignored.
      when (reader.selectName(options)) {
        0 -> {
          capAmount = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("capAmount", "capAmount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves capAmount null and throws here: {} fails, while {"capAmount": 5} yields
    // a cap of 5.
    return SpendingCapResponse(
        capAmount = capAmount ?: throw Util.missingProperty("capAmount", "capAmount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SpendingCapResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("capAmount")
    intAdapter.toJson(writer, value.capAmount)
    writer.endObject()
  }
}
