/*
 * Converts BindDeviceResponse to and from JSON with Moshi. The status key goes through a plain
 * string adapter. The data key is handed whole to the adapter Moshi supplies for
 * BindDeviceResponseData, so nested parsing and its errors come from there.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class BindDeviceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BindDeviceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    private val bindDeviceResponseDataAdapter: JsonAdapter<BindDeviceResponseData> =
        moshi.adapter(BindDeviceResponseData::class.java, emptySet(), "data")

    /**
     * Capacity 40 is the exact length: 21 for the prefix, 18 for the class name and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("BindDeviceResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BindDeviceResponse {
        reader.beginObject()
        var status: String? = null
        var data: BindDeviceResponseData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                // Errors name the property data_ while reporting the JSON key data.
                1 -> data = bindDeviceResponseDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // Both fields are required, so an absent status or data key fails here after the whole
        // object has been read.
        return BindDeviceResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    /**
     * A null response throws NullPointerException; otherwise status is written before data.
     */
    override fun toJson(writer: JsonWriter, response: BindDeviceResponse?): Unit = Objects.requireNonNull<BindDeviceResponse>(response, "value_ was null! Wrap in .nullSafe() to write nullable values."
                ).run {
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, status)
        writer.name("data")
        bindDeviceResponseDataAdapter.toJson(writer, data)
        writer.endObject()
    }
}
