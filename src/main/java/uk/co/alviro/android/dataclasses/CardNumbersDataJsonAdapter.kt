/*
 * Converts CardNumbersData to and from a JSON object with seven named fields through Moshi.
 * fromJson matches each key against the options table by index and decodes its value with a shared
 * boolean, int or string delegate. It builds the object only after the closing brace has been
 * read. Unknown keys are skipped, a JSON null for any field throws at once, and a field absent
 * from the object throws once reading ends. toJson writes all seven fields in a fixed order and
 * rejects a null value.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardNumbersDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardNumbersData>() {
    /**
     * selectName returns a key's position in this table, so the order here must match the when
     * branches in fromJson (isActive is 0, blockCode is 6).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isActive", "isBlocked",
            "isPrimary", "isPendingActivation", "lastFourCardNumbers", "cardNumber", "blockCode")

    /**
     * One delegate serves all four boolean flags, just as the string delegate below serves both
     * cardNumber and blockCode.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isActive")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "lastFourCardNumbers")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "cardNumber")

    override fun fromJson(reader: JsonReader): CardNumbersData {
        // Each holder stays null until its key is seen, which lets the constructor call tell a
        // missing field from a present one; a repeated key overwrites the earlier value.
        var isActive: Boolean? = null
        var isBlocked: Boolean? = null
        var isPrimary: Boolean? = null
        var isPendingActivation: Boolean? = null
        var lastFourCardNumbers: Int? = null
        var cardNumber: String? = null
        var blockCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the key is not in options, so the key and its whole
                    // value, nested or not, are skipped and extra fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Every property is non-nullable, so a JSON null throws unexpectedNull here
                    // instead of leaving the holder unset.
                    isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "isActive", reader)
                }
                1 -> {
                    isBlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBlocked", "isBlocked", reader)
                }
                2 -> {
                    isPrimary = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrimary", "isPrimary", reader)
                }
                3 -> {
                    isPendingActivation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPendingActivation", "isPendingActivation", reader)
                }
                4 -> {
                    lastFourCardNumbers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastFourCardNumbers", "lastFourCardNumbers", reader)
                }
                5 -> {
                    cardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumber", "cardNumber", reader)
                }
                6 -> {
                    blockCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blockCode", "blockCode", reader)
                }
            }
        }
        // The object must be fully consumed before construction, so the reader sits past the
        // closing brace when this method returns.
        reader.endObject()
        // A holder that is still null means its key never appeared; the checks run in declaration
        // order, so the first absent field is the one reported.
        return CardNumbersData(
                isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
                isBlocked = isBlocked ?: throw Util.missingProperty("isBlocked", "isBlocked", reader),
                isPrimary = isPrimary ?: throw Util.missingProperty("isPrimary", "isPrimary", reader),
                isPendingActivation = isPendingActivation ?: throw Util.missingProperty("isPendingActivation", "isPendingActivation", reader),
                lastFourCardNumbers = lastFourCardNumbers ?: throw Util.missingProperty("lastFourCardNumbers", "lastFourCardNumbers", reader),
                cardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
                blockCode = blockCode ?: throw Util.missingProperty("blockCode", "blockCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardNumbersData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written immediately before its value, the pairing JsonWriter requires
        // inside an object.
        writer.beginObject()
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("isBlocked")
        booleanAdapter.toJson(writer, value_.isBlocked)
        writer.name("isPrimary")
        booleanAdapter.toJson(writer, value_.isPrimary)
        writer.name("isPendingActivation")
        booleanAdapter.toJson(writer, value_.isPendingActivation)
        writer.name("lastFourCardNumbers")
        intAdapter.toJson(writer, value_.lastFourCardNumbers)
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.name("blockCode")
        stringAdapter.toJson(writer, value_.blockCode)
        writer.endObject()
    }

    /**
     * 37 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 15 for the class name
     * and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("CardNumbersData").append(')')
        }
}
