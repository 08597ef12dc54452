/*
 * Converts a CardFreezeUnfreezeResponse to and from a JSON object with a status string and a data
 * object. The nested data is handed to the CardFreezeUnfreezeData adapter obtained from Moshi.
 * fromJson collects both keys in any order and skips unknown ones, then constructs the response
 * once the object ends, while toJson writes status and then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardFreezeUnfreezeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardFreezeUnfreezeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val cardFreezeUnfreezeDataAdapter: JsonAdapter<CardFreezeUnfreezeData> =
            moshi.adapter(CardFreezeUnfreezeData::class.java, emptySet(), "data")

    /**
     * Capacity 48 covers the 21-character prefix, the 26-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(48).append("GeneratedJsonAdapter(").append("CardFreezeUnfreezeResponse").append(')').toString()

    override fun fromJson(reader: JsonReader): CardFreezeUnfreezeResponse {
        var status: String? = null
        var data: CardFreezeUnfreezeData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("status", "status", reader)
                // Errors for this key name the property data_ and the JSON key data.
                1 -> data = cardFreezeUnfreezeDataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including a nested object or array.
                    reader.skipValue()
                }
            }
        }
        // Both fields are checked only after endObject, so a missing key is reported once the
        // whole object has been read.
        reader.endObject()
        return CardFreezeUnfreezeResponse(
                status = status ?:
                        throw Util.missingProperty("status", "status", reader),
                data = data ?:
                        throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardFreezeUnfreezeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        cardFreezeUnfreezeDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
