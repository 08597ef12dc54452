/*
 * Converts between a JSON object holding a "status" string and a "data" boolean and a
 * DeviceBindingValidateResponse, in both directions, through Moshi's own String and Boolean
 * adapters. fromJson matches each key by index against the options table and keeps the last value
 * seen for each key. It builds the response only after the object is closed. toJson writes the two
 * keys back in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceBindingValidateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceBindingValidateResponse>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is status and 1 is data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "data")

    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(").append("DeviceBindingValidateResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): DeviceBindingValidateResponse {
        reader.beginObject()
        var status: String? = null
        var data: Boolean? = null

        while (reader.hasNext()) {
            // A key present with a JSON null fails at once, while a key that never appears fails
            // only below, after endObject.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                }

                1 -> {
                    data =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        return DeviceBindingValidateResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DeviceBindingValidateResponse?,
    ) {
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
