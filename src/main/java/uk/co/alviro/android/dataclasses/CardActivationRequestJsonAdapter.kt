/*
 * Moshi adapter that reads and writes a CardActivationRequest as a JSON object with one string
 * field, cardNumber. Reading matches each name against a one-entry options table, skips unknown
 * names, and builds the request only after the object ends; writing emits that single field.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardActivationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardActivationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cardNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "cardNumber")

    /**
     * 43 is the exact length of the text built here, so the buffer never grows.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CardActivationRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CardActivationRequest {
        var cardNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for cardNumber and -1 for any other name.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once; a repeated key keeps its last value.
                    cardNumber = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("cardNumber", "cardNumber", reader)

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without cardNumber, such as {}, throws missingProperty here.
        return CardActivationRequest(
            cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader)
        )
    }

    /**
     * Null input throws here, so callers that must write null wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CardActivationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.endObject()
    }
}
