/*
 * Converts CardActivated to and from a JSON object whose only known key is cardsActivated, passing
 * the number through Moshi's primitive int adapter. fromJson matches names against a prebuilt
 * options table and builds the result only after endObject, so an absent or null count throws
 * instead of defaulting to zero. toJson writes that one key and rejects a null instance.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardActivatedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CardActivated>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cardsActivated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "cardsActivated")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CardActivated").append(')') }

  public override fun fromJson(reader: JsonReader): CardActivated {
    var cardsActivated: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any other name; unknown keys and
      // their values are skipped so extra fields don't break parsing.
      when (reader.selectName(options)) {
        0 -> cardsActivated = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardsActivated",
            "cardsActivated", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CardActivated(
      cardsActivated = cardsActivated ?: throw Util.missingProperty("cardsActivated", "cardsActivated",
          reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CardActivated?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardsActivated")
    intAdapter.toJson(writer, value_.cardsActivated)
    writer.endObject()
  }
}
