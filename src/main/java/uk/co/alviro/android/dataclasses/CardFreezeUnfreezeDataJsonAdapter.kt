/*
 * Maps CardFreezeUnfreezeData to and from a two-key JSON object, using Moshi's String adapter for
 * cardNumber and its primitive boolean adapter for isCardFrozen. fromJson accepts the keys in any
 * order, skips unknown ones and builds the value only after both are seen. The Boolean local
 * starts null so an absent flag can be told apart from false. toJson writes cardNumber then
 * isCardFrozen and throws on a null instance.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardFreezeUnfreezeDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CardFreezeUnfreezeData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cardNumber", "isCardFrozen")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardNumber")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isCardFrozen")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CardFreezeUnfreezeData").append(')') }

  public override fun fromJson(reader: JsonReader): CardFreezeUnfreezeData {
    var cardNumber: String? = null
    var isCardFrozen: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber", "cardNumber",
            reader)
        // A JSON null here throws unexpectedNull at once, whereas a key that is simply absent is
        // caught later by missingProperty; both stop parsing.
        1 -> isCardFrozen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCardFrozen",
            "isCardFrozen", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"cardNumber":"x"} the loop ends with isCardFrozen still null, so this throws
    // missingProperty for isCardFrozen.
    return CardFreezeUnfreezeData(
      cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
      isCardFrozen = isCardFrozen ?: throw Util.missingProperty("isCardFrozen", "isCardFrozen", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CardFreezeUnfreezeData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardNumber")
    stringAdapter.toJson(writer, value_.cardNumber)
    writer.name("isCardFrozen")
    booleanAdapter.toJson(writer, value_.isCardFrozen)
    writer.endObject()
  }
}
