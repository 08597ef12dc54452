/*
 * Converts AlveRioRegisterUserResponse to and from a JSON object with one key, success, and hands
 * the boolean itself to Moshi's Boolean adapter. fromJson skips every other key and fails if
 * success is null or absent. toJson fails on a null value.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlveRioRegisterUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlveRioRegisterUserResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "success")

    override fun toString(): String {
        return buildString(53) {
            append("GeneratedJsonAdapter(").append("AlveRioRegisterUserResponse").append(')') }
    }

    override fun fromJson(reader: JsonReader): AlveRioRegisterUserResponse {
        reader.beginObject()

        // Boxed so that null after the loop means success never appeared: {} throws a
        // missing-property error, while {"success":false} returns false.
        var success: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                    "success", reader)
            }
        }
        reader.endObject()
        return AlveRioRegisterUserResponse(
            success = success ?: throw Util.missingProperty("success", "success",
                reader)
        )
    }

    /**
     * Writes exactly one key, because keys skipped while reading are not kept and so are never
     * written back.
     */
    override fun toJson(writer: JsonWriter, value: AlveRioRegisterUserResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }
}
