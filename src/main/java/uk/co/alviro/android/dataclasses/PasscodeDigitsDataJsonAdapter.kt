/*
 * Maps PasscodeDigitsData to and from a JSON object holding a string key, an integer length and an
 * integer array of indexes, each through its own Moshi adapter obtained at construction. fromJson
 * fills three nullable locals in whatever order the names arrive and skips names it does not know.
 * It throws if any of the three was null or never seen. toJson writes all three in declaration
 * order. passcodeLength and the array are read independently, and nothing compares the length with
 * the array's size or entries.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PasscodeDigitsDataJsonAdapter(moshi: Moshi) : JsonAdapter<PasscodeDigitsData>() {
    /**
     * Option order sets the selectName indexes: 0, 1 and 2 match the branches of the when below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("passcodeIndexesKey", "passcodeLength", "requiredPasscodeIndexes")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "passcodeIndexesKey")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "passcodeLength")
    /**
     * Reads a JSON array of numbers into a primitive int array.
     */
    private val intArrayAdapter: JsonAdapter<IntArray> =
        moshi.adapter(IntArray::class.java, emptySet(), "requiredPasscodeIndexes")

    override fun toString(): String {
        return "GeneratedJsonAdapter(PasscodeDigitsData)"
    }

    override fun fromJson(reader: JsonReader): PasscodeDigitsData {
        var passcodeIndexesKey: String? = null
        var passcodeLength: Int? = null
        var requiredPasscodeIndexes: IntArray? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null key throws unexpectedNull here, separate from the missing-key check
                // after the loop.
                0 -> passcodeIndexesKey =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "passcodeIndexesKey",
                        "passcodeIndexesKey",
                        reader
                    )
                1 -> passcodeLength = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "passcodeLength",
                    "passcodeLength",
                    reader
                )
                2 -> requiredPasscodeIndexes = intArrayAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "requiredPasscodeIndexes",
                    "requiredPasscodeIndexes",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips a whole nested object or array found under an unknown
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"passcodeLength":6,"requiredPasscodeIndexes":[1,4]} with no passcodeIndexesKey
        // throws missingProperty for passcodeIndexesKey.
        return PasscodeDigitsData(
            passcodeIndexesKey = passcodeIndexesKey
                ?: throw missingProperty("passcodeIndexesKey", "passcodeIndexesKey", reader),
            passcodeLength = passcodeLength ?: throw missingProperty("passcodeLength", "passcodeLength", reader),
            requiredPasscodeIndexes = requiredPasscodeIndexes
                ?: throw missingProperty("requiredPasscodeIndexes", "requiredPasscodeIndexes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PasscodeDigitsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passcodeIndexesKey")
        stringAdapter.toJson(writer, value_.passcodeIndexesKey)
        writer.name("passcodeLength")
        intAdapter.toJson(writer, value_.passcodeLength)
        writer.name("requiredPasscodeIndexes")
        intArrayAdapter.toJson(writer, value_.requiredPasscodeIndexes)
        writer.endObject()
    }
}
