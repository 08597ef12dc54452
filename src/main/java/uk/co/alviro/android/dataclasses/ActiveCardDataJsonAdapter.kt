/*
 * Converts ActiveCardData to and from a JSON object holding a string card number and three boolean
 * flags. fromJson accepts the fields in any order. It matches each name against options by index,
 * skips names it does not know, and builds the object only after all four fields have been seen.
 * toJson always writes the four fields in a fixed order. The String and Boolean adapters are taken
 * from the Moshi instance once, at construction, and reused for every call.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActiveCardDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveCardData>() {
    /**
     * The position of each name here is the index that selectName returns, so it must match
     * branches 0 to 3 below; reordering the names would put values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardNumber",
        "isPrimary",
        "isPendingActivation",
        "isFrozen")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "cardNumber")

    /**
     * One primitive boolean adapter is shared by all three flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isPrimary")

    override fun toString(): String = "GeneratedJsonAdapter(ActiveCardData)"

    override fun fromJson(reader: JsonReader): ActiveCardData {
        // Nullable locals separate a field that was never seen from one that was parsed. If a name
        // appears twice, the later value overwrites the earlier one.
        var cardNumber: String? = null
        var isPrimary: Boolean? = null
        var isPendingActivation: Boolean? = null
        var isFrozen: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null throws here straight away, while a field that is absent is
                // detected only after the loop.
                0 -> cardNumber = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber", "cardNumber", reader)
                1 -> isPrimary = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrimary", "isPrimary", reader)
                2 -> isPendingActivation = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPendingActivation", "isPendingActivation", reader)
                3 -> isFrozen = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFrozen", "isFrozen", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"cardNumber":"x","isPrimary":true} leaves the loop with
        // isPendingActivation still null, so missingProperty is thrown for that field.
        return ActiveCardData(
            cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
            isPrimary ?: throw Util.missingProperty("isPrimary", "isPrimary", reader),
            isPendingActivation ?: throw Util.missingProperty("isPendingActivation", "isPendingActivation", reader),
            isFrozen ?: throw Util.missingProperty("isFrozen", "isFrozen", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ActiveCardData?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNumber")
        this.stringAdapter.toJson(writer, value.cardNumber)
        writer.name("isPrimary")
        this.booleanAdapter.toJson(writer, value.isPrimary)
        writer.name("isPendingActivation")
        this.booleanAdapter.toJson(writer, value.isPendingActivation)
        writer.name("isFrozen")
        this.booleanAdapter.toJson(writer, value.isFrozen)
        writer.endObject()
    }
}
