/*
 * Converts WelcomePortalStatusResponse to and from a JSON object whose "status" is a string and
 * whose "data" is a boolean, through Moshi. fromJson gathers both keys, in any order, into
 * nullable locals and constructs the response once the object ends; it throws if either key is
 * null or absent. toJson writes status first and then data. The String adapter and the primitive
 * boolean adapter are fetched once in the constructor and reused.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WelcomePortalStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelcomePortalStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "status"
    )

    /**
     * This looks up the adapter for the primitive boolean type; the elvis checks in fromJson still
     * turn any null result into an error that names the key.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "data"
    )

    /**
     * The capacity of 49 is the exact length of the result: 21 for the prefix, 27 for the type
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("WelcomePortalStatusResponse")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): WelcomePortalStatusResponse {
        reader.beginObject()

        var status: String? = null
        var data: Boolean? = null

        // If a key appears twice, its last value is kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values, including nested objects, are skipped
                    // whole.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status", reader
                    )
                }

                1 -> {
                    data = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        // For example, {"status":"ok"} reaches this point with data still null, so it throws a
        // missing-property error for "data".
        return WelcomePortalStatusResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WelcomePortalStatusResponse?
    ) {
        // Nulls are rejected; wrapping the adapter with nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        booleanAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
