/*
 * Converts GetPayOnlineAmountResponse to and from a JSON object with keys "status" and "data",
 * passing each value to a child adapter taken from the Moshi instance at construction. Reading
 * collects both fields into nullable locals while scanning keys in any order. It builds the
 * response only after the object closes, so a missing key and an explicit null fail with different
 * messages. Writing emits both keys in a fixed order and refuses a null value.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPayOnlineAmountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetPayOnlineAmountResponse>() {
    /**
     * Option indices 0 and 1 match the when branches in fromJson, so reordering these names would
     * swap which field receives which value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "status")
    private val getPayOnlineAmountDataAdapter: JsonAdapter<GetPayOnlineAmountData> =
        moshi.adapter<GetPayOnlineAmountData>(GetPayOnlineAmountData::class.java, emptySet(), "data")

    override fun toString(): String =
        buildString(48) {
            // Capacity 48 is exactly 21 + 26 + 1, the lengths of the three appended pieces.
            append("GeneratedJsonAdapter(").append("GetPayOnlineAmountResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): GetPayOnlineAmountResponse {
        var status: String? = null
        var data: GetPayOnlineAmountData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status", "status", reader
                )
                1 -> data = getPayOnlineAmountDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_", "data", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetPayOnlineAmountResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPayOnlineAmountResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        getPayOnlineAmountDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
