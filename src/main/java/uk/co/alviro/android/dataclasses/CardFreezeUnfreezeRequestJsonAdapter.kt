/*
 * Converts a CardFreezeUnfreezeRequest to and from a JSON object with the keys cardNumber and
 * isPrimary. Each value goes to a String or Boolean adapter taken from Moshi at construction.
 * fromJson accepts the keys in any order and builds the object only after the closing brace, while
 * toJson writes both keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardFreezeUnfreezeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardFreezeUnfreezeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cardNumber", "isPrimary")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cardNumber")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isPrimary")

    /**
     * Capacity 47 is the exact length: 21 prefix characters, 25 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(47).append("GeneratedJsonAdapter(").append("CardFreezeUnfreezeRequest").append(')').toString()

    override fun fromJson(reader: JsonReader): CardFreezeUnfreezeRequest {
        var cardNumber: String? = null
        var isPrimary: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is cardNumber and 1 is isPrimary, matching options; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> cardNumber = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cardNumber", "cardNumber", reader)
                1 -> isPrimary = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isPrimary", "isPrimary", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit null has already failed above, so a null local here means the key never
        // appeared.
        return CardFreezeUnfreezeRequest(
                cardNumber = cardNumber ?:
                        throw Util.missingProperty("cardNumber", "cardNumber", reader),
                isPrimary = isPrimary ?:
                        throw Util.missingProperty("isPrimary", "isPrimary", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardFreezeUnfreezeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.name("isPrimary")
        booleanAdapter.toJson(writer, value_.isPrimary)
        writer.endObject()
    }
}
