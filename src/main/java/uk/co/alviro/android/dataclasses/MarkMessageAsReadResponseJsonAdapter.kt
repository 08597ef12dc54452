/*
 * Maps MarkMessageAsReadResponse to and from {"status": string, "data": boolean}, and both keys
 * are required and non-null. fromJson accepts the keys in any order, lets a repeated key overwrite
 * its earlier value, and skips unknown keys together with their whole value. The missing-key
 * checks run only after endObject. toJson writes status and then data, and needs a non-null
 * response.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarkMessageAsReadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarkMessageAsReadResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")

    /**
     * This is the primitive boolean adapter, so a JSON null under "data" ends in an exception
     * rather than a null result.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "data")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "MarkMessageAsReadResponse" + ')'
    }

    override fun fromJson(reader: JsonReader): MarkMessageAsReadResponse {
        reader.beginObject()
        var status: String? = null
        var data: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> data = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A missing key can only be known once every key has been read, which is why the checks
        // below come after the object is closed.
        reader.endObject()
        return MarkMessageAsReadResponse(
            status ?: throw Util.missingProperty("status", "status", reader),
            data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarkMessageAsReadResponse?) {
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
