/*
 * Converts BiometricResponse to and from a JSON object with keys "status" and "data", passing the
 * nested data to Moshi's adapter for BiometricData. fromJson collects both in nullable locals and
 * checks for absence only after endObject, so key order does not matter; toJson emits status first
 * and then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BiometricResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BiometricResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * The nested adapter is resolved once at construction and reused for every call.
     */
    private val biometricDataAdapter: JsonAdapter<BiometricData> =
        moshi.adapter(BiometricData::class.java, emptySet(), "data")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BiometricResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BiometricResponse {
        var status: String? = null
        var data_: BiometricData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is status and 1 is data, following the order given to Options.of; a key seen
            // twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )
                1 -> data_ = biometricDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_",
                    "data",
                    reader
                )
                -1 -> {
                    // Names outside options are dropped along with their value, so extra fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BiometricResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: BiometricResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, response.status)
        writer.name("data")
        biometricDataAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
