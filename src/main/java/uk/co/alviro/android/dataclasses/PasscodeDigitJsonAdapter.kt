/*
 * Reads and writes PasscodeDigit as a JSON object with integer key and value fields, using one Int
 * adapter for both. fromJson collects each field into a nullable local and skips unknown names. It
 * constructs the digit once the object ends. toJson writes key, then value.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PasscodeDigitJsonAdapter(moshi: Moshi) : JsonAdapter<PasscodeDigit>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")
    /**
     * A single adapter serves both fields because both are Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "key")

    override fun toString(): String {
        return "GeneratedJsonAdapter(PasscodeDigit)"
    }

    override fun fromJson(reader: JsonReader): PasscodeDigit {
        var key: Int? = null
        var value_: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = intAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
                // A JSON null here throws at once, with the error naming the property value__ and
                // the JSON name value.
                1 -> value_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, so a missing one throws before construction; for example,
        // {"key":3} fails on value.
        return PasscodeDigit(
            key = key ?: throw missingProperty("key", "key", reader),
            value = value_ ?: throw missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PasscodeDigit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        intAdapter.toJson(writer, value_.key)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
