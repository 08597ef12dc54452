/*
 * Converts ApiErrorResponse to and from a JSON object holding a status string and an errors array,
 * whose elements are handled by a Moshi list adapter for Errors. Both keys are required on read,
 * and toJson writes status first, then errors. The computed errorType is neither read nor written.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiErrorResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ApiErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "errors")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "status")
    private val listOfErrorsAdapter: JsonAdapter<List<Errors>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Errors::class.java),
                    emptySet(), "errors")
    override fun toString(): String {
        // 38 is the length of GeneratedJsonAdapter(ApiErrorResponse): 21 + 16 + 1.
        val i = 38
        return StringBuilder(i).apply {
            append("GeneratedJsonAdapter(")
            append("ApiErrorResponse")
            append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): ApiErrorResponse {
        reader.beginObject()
        var status: String? = null
        var errors: List<Errors>? = null
        while (reader.hasNext()) {
            // Index 0 is status and 1 is errors, matching the options order. Other keys are
            // skipped with their values, and a null for either key throws unexpectedNull.
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                1 -> errors = listOfErrorsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("errors", "errors", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key is absent from the object, missingProperty is thrown. An empty errors
        // array is accepted.
        return ApiErrorResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: ApiErrorResponse?) {
        // Null input is refused; wrap with nullSafe() to allow it.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, response.status)
        writer.name("errors")
        listOfErrorsAdapter.toJson(writer, response.errors)
        writer.endObject()
    }
}
