/*
 * Serializes VerifyAuthorisationTransactionResponseWrapper as a JSON object with string fields
 * status and data. One String adapter from Moshi handles both fields in each direction. fromJson
 * fills locals as keys arrive and skips unknown keys. It builds the wrapper only after endObject,
 * throwing if either field was null or missing. toJson writes status before data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyAuthorisationTransactionResponseWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyAuthorisationTransactionResponseWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
        "status")

    /**
     * Capacity 67 is 21 for the prefix, 45 for the class name and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("VerifyAuthorisationTransactionResponseWrapper").append(')')
    }

    override fun fromJson(reader: JsonReader): VerifyAuthorisationTransactionResponseWrapper {
        var status: String? = null
        var data_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                }
                1 -> {
                    // Errors for this field name the property data_ alongside the JSON key data.
                    data_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"status":"ok"} ends the loop with data_ still null, so construction throws
        // a missing-property error for data.
        return VerifyAuthorisationTransactionResponseWrapper(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyAuthorisationTransactionResponseWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
