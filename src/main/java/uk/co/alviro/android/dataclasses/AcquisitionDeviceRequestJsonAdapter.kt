/*
 * Maps AcquisitionDeviceRequest to and from a JSON object with the string fields "deviceInfo" and
 * "description". One String adapter serves both fields. fromJson gathers the values in any key
 * order and skips unrecognised keys. toJson writes the two fields in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AcquisitionDeviceRequestJsonAdapter(moshi : Moshi) :
    JsonAdapter<AcquisitionDeviceRequest>() {

    private val options : JsonReader.Options = JsonReader.Options.of("deviceInfo", "description")

    /**
     * This adapter is shared by both fields; the field name passed here is used by Moshi only in
     * error reporting.
     */
    private val stringAdapter : JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "deviceInfo")

    override fun fromJson(reader : JsonReader) : AcquisitionDeviceRequest {
        var deviceInfo : String? = null
        var description : String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys are matched by their position in options: 0 sets deviceInfo and 1 sets
            // description. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceInfo", "deviceInfo", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the input throws JsonDataException here, so {"deviceInfo":"x"} on
        // its own fails on description.
        return AcquisitionDeviceRequest(deviceInfo ?: throw Util.missingProperty("deviceInfo",
            "deviceInfo", reader), description ?: throw Util.missingProperty("description",
            "description", reader)
        )
    }

    override fun toJson(writer : JsonWriter, request : AcquisitionDeviceRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceInfo")
        stringAdapter.toJson(writer, request.deviceInfo)
        writer.name("description")
        stringAdapter.toJson(writer, request.description)
        writer.endObject()
    }

    override fun toString() : String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AcquisitionDeviceRequest").append(')')
    }
}
