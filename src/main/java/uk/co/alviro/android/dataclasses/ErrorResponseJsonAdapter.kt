/*
 * Converts ErrorResponse to and from JSON and requires both status and errors. Each key is
 * null-checked as soon as it is read, and missing keys are checked only after the whole object is
 * consumed, so the two cases raise different errors.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status",
        "errors")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "status")

    /**
     * Built from a parameterized List<GenericError> type, so converting each element is left to
     * whatever adapter the Moshi instance supplies for GenericError.
     */
    private val listOfGenericErrorAdapter: JsonAdapter<List<GenericError>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
        GenericError::class.java), emptySet(), "errors")

    override fun toString(): String = buildString(35)
            {
                append("GeneratedJsonAdapter(").append("ErrorResponse").append(')')
            }

    override fun fromJson(reader: JsonReader): ErrorResponse {
        var status: String? = null
        var errors: List<GenericError>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped; a repeated key is read again and its last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for status or errors throws unexpectedNull at once.
                0 -> status = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> errors = listOfGenericErrorAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("errors", "errors", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, which throws missingProperty here.
        return ErrorResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("errors")
        listOfGenericErrorAdapter.toJson(writer, value.errors)
        writer.endObject()
    }
}
