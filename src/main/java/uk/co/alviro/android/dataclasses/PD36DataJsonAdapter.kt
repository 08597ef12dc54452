/*
 * Reads and writes PD36Data as a JSON object with keys on, date and cureDate. fromJson collects
 * each value into a nullable local and skips unknown keys. It builds the object only after
 * endObject, so all three keys must be present with non-null values. One String adapter serves
 * both date fields. toJson writes the keys in the fixed order on, date, cureDate and rejects a
 * null value.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PD36DataJsonAdapter(moshi: Moshi) : JsonAdapter<PD36Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("on", "date", "cureDate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "on")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  override fun fromJson(reader: JsonReader): PD36Data {
    var on: Boolean? = null
    var date: String? = null
    var cureDate: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // The number from selectName is a position in options. Unknown names give -1 and are skipped
      // along with their values, so extra keys never fail the read.
      when (reader.selectName(options)) {
        0 -> on = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("on", "on", reader)
        1 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        2 -> cureDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cureDate",
            "cureDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"on":true,"date":"x"} reaches here with cureDate null and fails through
    // missingProperty("cureDate").
    return PD36Data(
        on = on ?: throw Util.missingProperty("on", "on", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        cureDate = cureDate ?: throw Util.missingProperty("cureDate", "cureDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PD36Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("on")
    booleanAdapter.toJson(writer, value_.on)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("cureDate")
    stringAdapter.toJson(writer, value_.cureDate)
    writer.endObject()
  }

  /**
   * 30 = 21 + 8 + 1, the exact length of the text built below.
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("PD36Data").append(')')
  }
}
