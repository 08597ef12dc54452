/*
 * Converts Errors to and from a JSON object with the string keys "type" and "message", using one
 * String adapter for both. fromJson accepts the keys in any order and keeps the last value seen
 * for each. It builds Errors only after the object closes, so a missing key fails at the end while
 * an explicit null fails at once. toJson writes both keys in a fixed order and rejects a null
 * Errors.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorsJsonAdapter(moshi: Moshi) : JsonAdapter<Errors>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "message")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Errors" + ")"

    override fun fromJson(reader: JsonReader): Errors {
        var type: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key, whose name
            // and value are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> message = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("message", "message", reader)
            }
        }
        reader.endObject()
        return Errors(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Errors?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
