/*
 * Converts SavedCards to and from a JSON object with a single listOfCards array. Element
 * conversion is left to the Card adapter that Moshi supplies for the parameterized list type.
 * Unknown keys are skipped, and the list is required.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SavedCardsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SavedCards>() {
  private val options: JsonReader.Options = JsonReader.Options.of("listOfCards")

  /**
   * The adapter is requested for MutableList<Card> as a parameterized type, so Moshi picks the
   * element adapter from Card.
   */
  private val listOfCardAdapter: JsonAdapter<MutableList<Card>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Card::class.java),
      emptySet(), "listOfCards")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SavedCards").append(')') }

  override fun fromJson(reader: JsonReader): SavedCards {
    var listOfCards: MutableList<Card>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          listOfCards = listOfCardAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("listOfCards", "listOfCards", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent listOfCards key gives a missing-property error, and an explicit null has already
    // failed with an unexpected-null error; an empty array passes.
    return SavedCards(
        listOfCards = listOfCards ?: throw Util.missingProperty("listOfCards", "listOfCards",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SavedCards?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listOfCards")
    listOfCardAdapter.toJson(writer, value_.listOfCards)
    writer.endObject()
  }
}
