/*
 * Converts between JSON objects and DiscoveryResponse with Moshi. Keys are matched by index
 * against options, the status value goes through a string adapter and the data value through the
 * adapter Moshi resolves for DiscoveryData. Both fields are required: a JSON null throws as soon
 * as it is read, and an absent key throws after the object is closed. toJson writes status then
 * data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiscoveryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscoveryResponse>() {

    /**
     * Index 0 is status and index 1 is data, and these indexes are what the when branches test.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")
    private val discoveryDataAdapter: JsonAdapter<DiscoveryData> =
        moshi.adapter(DiscoveryData::class.java, emptySet(), "data")

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("DiscoveryResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): DiscoveryResponse {
        reader.beginObject()
        var result_status: String? = null
        var result_data: DiscoveryData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its whole value, including any nested object, are skipped
                    // so the reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> result_status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                // The first argument is the Kotlin property name used in the error message and the
                // second is the JSON key, so an error names data_ while the JSON key is data.
                1 -> result_data = discoveryDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()

        // Presence is checked only here. For example, {"status":"ok"} passes the loop and then
        // throws missingProperty for data.
        return DiscoveryResponse(
            status = result_status ?: throw Util.missingProperty("status", "status", reader),
            data = result_data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DiscoveryResponse?) {
        // A null value throws unless the adapter is wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)

        writer.name("data")
        discoveryDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
