/*
 * Converts between JSON objects and GetPaymentStatusResponse with Moshi. fromJson walks the
 * object's keys, matches "status" and "data" by position in options and hands each value to a
 * delegate adapter taken from the Moshi instance at construction. It builds the response only
 * after the object closes. toJson writes both keys back in a fixed order through the same
 * delegates, and both properties are required and non-null in each direction.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPaymentStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPaymentStatusResponse>() {
    /**
     * selectName returns the key's index in this list (0 for status, 1 for data) or -1 for any
     * other key, so this order must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val getPaymentStatusDataAdapter: JsonAdapter<GetPaymentStatusData> =
        moshi.adapter(GetPaymentStatusData::class.java, emptySet(), "data")

    /**
     * The capacity 46 is the exact length of the result: 21 characters of prefix, 24 of class name
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GetPaymentStatusResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetPaymentStatusResponse {
        var status: String? = null
        var data: GetPaymentStatusData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                1 -> data = getPaymentStatusDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetPaymentStatusResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPaymentStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        getPaymentStatusDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
