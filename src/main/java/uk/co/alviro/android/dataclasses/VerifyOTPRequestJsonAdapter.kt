/*
 * Converts VerifyOTPRequest to and from a JSON object with keys code and device, using Moshi. Each
 * field goes through its own delegate adapter, which is looked up once in the constructor.
 * fromJson collects the fields in any order into nullable locals. It builds the object only after
 * the whole JSON object has been read, so both keys must be present with non-null values.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyOTPRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyOTPRequest>() {
    /**
     * The key order sets the indexes that selectName returns: 0 for code, 1 for device and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "device")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val acquisitionDeviceRequestAdapter: JsonAdapter<AcquisitionDeviceRequest> =
            moshi.adapter(AcquisitionDeviceRequest::class.java, emptySet(), "device")

    /**
     * Capacity 38 is the exact length of the result: 21 characters for the prefix, 16 for the
     * class name and 1 for the bracket.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("VerifyOTPRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): VerifyOTPRequest {
        var code: String? = null
        var device: AcquisitionDeviceRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, and a repeated key overwrites the earlier
                // value.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> device = acquisitionDeviceRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VerifyOTPRequest(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                device = device ?: throw Util.missingProperty("device", "device", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VerifyOTPRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("device")
        acquisitionDeviceRequestAdapter.toJson(writer, value.device)
        writer.endObject()
    }
}
