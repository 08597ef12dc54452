/*
 * Converts ErrorResponseData to and from JSON; remainingAttempts is an optional integer, so a
 * missing key or a JSON null never causes a parsing error.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorResponseData>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("remainingAttempts")

    /**
     * Int::class.javaObjectType selects the boxed Integer type, so a JSON null yields null here
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "remainingAttempts")

    override fun toString(): String =
            buildString(39) {
                append("GeneratedJsonAdapter(").append("ErrorResponseData").append(')')
            }

    override fun fromJson(reader: JsonReader): ErrorResponseData {
        // Stays null when the key is absent, since this adapter has no missing-property check.
        var remainingAttempts: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> remainingAttempts = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ErrorResponseData(
            remainingAttempts = remainingAttempts
        )
    }

    /**
     * The name is always written; whether a null value appears in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ErrorResponseData?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("remainingAttempts")
        nullableIntAdapter.toJson(writer, value.remainingAttempts)
        writer.endObject()
    }
}
