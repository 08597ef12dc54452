/*
 * Reads and writes CardActivationResponse as a JSON object with status and data keys. The string
 * goes through Moshi's String adapter, and the nested object goes through whatever adapter Moshi
 * supplies for CardActivated. Fields are collected into nullable locals while names are scanned in
 * any order, then checked once the object closes, and a repeated key simply overwrites the earlier
 * value. Writing always emits status before data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardActivationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CardActivationResponse>() {
  /**
   * Index order here fixes the when branches below: 0 is status, 1 is data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val cardActivatedAdapter: JsonAdapter<CardActivated> = moshi.adapter(CardActivated::class.java,
      emptySet(), "data")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CardActivationResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CardActivationResponse {
    var status: String? = null
    var data_: CardActivated? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        1 -> data_ = cardActivatedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty here; an explicit JSON null already threw
    // unexpectedNull while reading.
    return CardActivationResponse(
      status = status ?: throw Util.missingProperty("status", "status", reader),
      data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CardActivationResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    cardActivatedAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
