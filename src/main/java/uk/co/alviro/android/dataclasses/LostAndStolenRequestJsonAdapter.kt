/*
 * Reads and writes LostAndStolenRequest as a JSON object with three required keys, one per
 * constructor property, using the string, primitive boolean and primitive int adapters from the
 * supplied Moshi. fromJson holds each value in a nullable local while it reads the keys in any
 * order. Once the object ends, it throws if any of the three is still null. toJson writes the
 * three keys in declaration order and rejects a null request.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LostAndStolenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LostAndStolenRequest>() {

    /**
     * This order fixes the indexes matched below: 0 is selectedCardId, 1 is isPinCompromised and 2
     * is reasonForReplacingCard.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selectedCardId",
        "isPinCompromised", "reasonForReplacingCard")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "selectedCardId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isPinCompromised")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "reasonForReplacingCard")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "LostAndStolenRequest" + ')'
    }

    /**
     * Example: {"reasonForReplacingCard":2,"selectedCardId":"c1","isPinCompromised":false,"x":1}
     * gives LostAndStolenRequest("c1", false, 2), and the "x" key is skipped; if any of the three
     * keys is missing, the constructor call below throws.
     */
    override fun fromJson(reader: JsonReader): LostAndStolenRequest {
        reader.beginObject()
        var selectedCardId: String? = null
        var isPinCompromised: Boolean? = null
        var reasonForReplacingCard: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> selectedCardId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("selectedCardId", "selectedCardId", reader)
                1 -> isPinCompromised = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isPinCompromised", "isPinCompromised", reader)
                // A JSON null or a value that is not an integer fails here, and there is no
                // default reason code.
                2 -> reasonForReplacingCard = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reasonForReplacingCard", "reasonForReplacingCard",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LostAndStolenRequest(
            selectedCardId ?: throw Util.missingProperty("selectedCardId",
                "selectedCardId", reader),
            isPinCompromised ?: throw Util.missingProperty("isPinCompromised",
                "isPinCompromised", reader),
            reasonForReplacingCard ?: throw Util.missingProperty("reasonForReplacingCard",
                "reasonForReplacingCard", reader)
        )
    }

    /**
     * Only non-null values are accepted; as the exception message says, a nullable request has to
     * go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LostAndStolenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selectedCardId")
        stringAdapter.toJson(writer, value_.selectedCardId)
        writer.name("isPinCompromised")
        booleanAdapter.toJson(writer, value_.isPinCompromised)
        writer.name("reasonForReplacingCard")
        intAdapter.toJson(writer, value_.reasonForReplacingCard)
        writer.endObject()
    }
}
