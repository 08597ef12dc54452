/*
 * Reads and writes RefreshAcquisitionTokenRequest as a JSON object with Moshi, and all three
 * properties are required. fromJson collects values into nullable locals while it scans keys, then
 * checks each local after endObject. An explicit null fails at once as an unexpected null, while
 * an absent key fails only after the object is closed, as a missing property. toJson writes the
 * three strings in declaration order through one shared String adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshAcquisitionTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshAcquisitionTokenRequest>() {
    
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deviceId",
        "deviceInfo",
        "refreshToken"
    )

    /**
     * All three properties are Strings, so one non-null String adapter serves all of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    /**
     * 52 is the exact length of the text: 21 for "GeneratedJsonAdapter(", 30 for the class name
     * and 1 for the closing bracket.
     */
    override fun toString(): String = StringBuilder(52)
        .append("GeneratedJsonAdapter(").append("RefreshAcquisitionTokenRequest").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): RefreshAcquisitionTokenRequest {
        reader.beginObject()

        var deviceId: String? = null
        var deviceInfo: String? = null
        var refreshToken: String? = null

        while (reader.hasNext()) {
            // Unknown keys come back as -1 and are skipped; the other indexes follow the key order
            // in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected here, while this key is still current, so the error
                    // names this property.
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deviceId",
                        "deviceId",
                        reader
                    )
                }
                1 -> {
                    deviceInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deviceInfo",
                        "deviceInfo",
                        reader
                    )
                }
                2 -> {
                    refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "refreshToken",
                        "refreshToken",
                        reader
                    )
                }
            }
        }

        reader.endObject()
        // These checks run only for keys that never appeared, and in declaration order, so the
        // first missing key is reported; for example, an object with only refreshToken fails on
        // deviceId.
        if (deviceId == null) {
            throw Util.missingProperty("deviceId", "deviceId", reader)
        }
        if (deviceInfo == null) {
            throw Util.missingProperty("deviceInfo", "deviceInfo", reader)
        }
        if (refreshToken == null) {
            throw Util.missingProperty("refreshToken", "refreshToken", reader)
        }
        return RefreshAcquisitionTokenRequest(deviceId, deviceInfo, refreshToken)
    }

    /**
     * None of the properties can be null, so all three are always written; only a null top-level
     * value is refused.
     */
    override fun toJson(writer: JsonWriter, value: RefreshAcquisitionTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("deviceInfo")
        stringAdapter.toJson(writer, value.deviceInfo)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }
}
