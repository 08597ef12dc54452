/*
 * Maps UpdateEmailPhoneResponse to and from a JSON object holding a status string and a boolean
 * data flag, using two adapters obtained from Moshi when this adapter is built. Decoding fills
 * nullable locals while walking the object and constructs the result after the closing brace;
 * encoding writes status then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateEmailPhoneResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateEmailPhoneResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    /**
     * A JSON value other than true or false makes reading fail inside this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "data")

    /**
     * Capacity 46: 21 prefix characters, 24 for the type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UpdateEmailPhoneResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateEmailPhoneResponse {
        reader.beginObject()
        var status: String? = null
        var data: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                // Holding data as a nullable Boolean lets null mean not yet seen, so a false value
                // stays distinct from a missing key.
                1 -> data = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        return UpdateEmailPhoneResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateEmailPhoneResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        booleanAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
