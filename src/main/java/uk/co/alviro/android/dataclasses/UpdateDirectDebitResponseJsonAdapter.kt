/*
 * Turns a JSON object with status and data keys into UpdateDirectDebitResponse and back, passing
 * the data value to a DDUpdateResponseData adapter from Moshi. Both keys are required and must not
 * be null; unknown keys are dropped when reading and never produced when writing.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateDirectDebitResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDirectDebitResponse>() {
    /**
     * Index 0 is status and 1 is data, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val dDUpdateResponseDataAdapter: JsonAdapter<DDUpdateResponseData> =
            moshi.adapter(DDUpdateResponseData::class.java, emptySet(), "data")

    /**
     * Sized 47: 21 prefix characters, 25 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("UpdateDirectDebitResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateDirectDebitResponse {
        reader.beginObject()
        var status: String? = null
        var data: DDUpdateResponseData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                // Errors for this key name the property data_ while giving the JSON name data, so
                // a message shows both spellings.
                1 -> data = dDUpdateResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // Example: {"status":"ok"} reaches here with data still null and throws a missing-property
        // error for data.
        return UpdateDirectDebitResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateDirectDebitResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        dDUpdateResponseDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
