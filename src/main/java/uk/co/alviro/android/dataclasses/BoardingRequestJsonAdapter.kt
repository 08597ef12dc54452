/*
 * Converts BoardingRequest to and from a JSON object whose one key "device" holds an
 * AcquisitionDeviceRequest, handing that nested object to Moshi's adapter for the type.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BoardingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BoardingRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("device")

    private val acquisitionDeviceRequestAdapter: JsonAdapter<AcquisitionDeviceRequest> =
        moshi.adapter(AcquisitionDeviceRequest::class.java, emptySet(), "device")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BoardingRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): BoardingRequest {
        var device: AcquisitionDeviceRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null device value throws here; if the key is absent entirely, the check after
                // endObject throws instead, so {} is rejected.
                0 -> device = acquisitionDeviceRequestAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("device", "device", reader)
                -1 -> {
                    // Any other key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BoardingRequest(
            device = device ?: throw Util.missingProperty("device", "device", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: BoardingRequest?) {
        // Writing a null request throws; wrap with nullSafe() to emit JSON null instead.
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device")
        // The nested object is written by the delegate adapter between beginObject and endObject.
        acquisitionDeviceRequestAdapter.toJson(writer, request.device)
        writer.endObject()
    }
}
