/*
 * Reads and writes GetStatementsDeliveryResponse through Moshi, with a required status string and
 * a data value of any JSON shape. fromJson fills nullable locals key by key and skips unknown
 * names, then requires both values before constructing the object. toJson emits status and then
 * data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetStatementsDeliveryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetStatementsDeliveryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Moshi's adapter for Any decodes an object into a Map, an array into a List and scalars into
     * String, Double or Boolean, so data holds untyped structures.
     */
    private val anyAdapter: JsonAdapter<Any> =
        moshi.adapter(Any::class.java, emptySet(), "data")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("GetStatementsDeliveryResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetStatementsDeliveryResponse {
        var status: String? = null
        var data: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                // A JSON null here throws instead of being stored, and a repeated data key
                // overwrites the earlier value because only the last assignment survives the loop.
                1 -> data = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetStatementsDeliveryResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetStatementsDeliveryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        anyAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
