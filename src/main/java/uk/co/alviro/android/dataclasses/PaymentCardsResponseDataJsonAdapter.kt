/*
 * Reads and writes PaymentCardsResponseData as a JSON object with one required key, savedCards.
 * fromJson skips unknown keys and rejects a savedCards that is null or absent. toJson hands the
 * value to the SavedCards adapter, which is taken from Moshi at construction.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentCardsResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentCardsResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("savedCards")

    private val savedCardsAdapter: JsonAdapter<SavedCards> =
        moshi.adapter(SavedCards::class.java, emptySet(), "savedCards")

    /**
     * The capacity 46 equals the length of GeneratedJsonAdapter(PaymentCardsResponseData).
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PaymentCardsResponseData").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentCardsResponseData {
        // A null read inside the loop throws, so a null here after the loop can only mean the key
        // was absent.
        var savedCards: SavedCards? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"savedCards":null} fails here with unexpectedNull, while {} fails
                // later with missingProperty.
                0 -> savedCards = savedCardsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("savedCards", "savedCards", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentCardsResponseData(
            savedCards = savedCards ?: throw Util.missingProperty("savedCards", "savedCards",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentCardsResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("savedCards")
        savedCardsAdapter.toJson(writer, value.savedCards)
        writer.endObject()
    }
}
