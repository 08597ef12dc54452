/*
 * Converts CardNumbersDataList to and from a JSON object holding a single cards array. The array
 * is decoded by a list adapter that Moshi supplies for the CardNumbersData element type. Unknown
 * keys are skipped. A null cards value throws during reading, and a missing cards key throws after
 * the object closes.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CardNumbersDataListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardNumbersDataList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cards")

    /**
     * newParameterizedType builds the List<CardNumbersData> type at runtime, because a class
     * literal alone cannot carry the element type.
     */
    private val listOfCardNumbersDataAdapter: JsonAdapter<List<CardNumbersData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CardNumbersData::class.java), emptySet(), "cards")

    override fun fromJson(reader: JsonReader): CardNumbersDataList {
        var cards: List<CardNumbersData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cards = listOfCardNumbersDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards", "cards", reader)
                }
            }
        }
        reader.endObject()
        // An empty array is accepted and yields an empty list, which isPrimaryCardBlocked then
        // reports as blocked.
        return CardNumbersDataList(
                cards = cards ?: throw Util.missingProperty("cards", "cards", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardNumbersDataList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cards")
        listOfCardNumbersDataAdapter.toJson(writer, value_.cards)
        writer.endObject()
    }

    /**
     * 41 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 19 for the class name
     * and 1 for ")".
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("CardNumbersDataList").append(')')
        }
}
