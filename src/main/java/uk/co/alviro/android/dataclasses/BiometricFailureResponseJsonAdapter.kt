/*
 * Converts BiometricFailureResponse to and from a JSON object with keys "status" and "data",
 * handing the nested object to whatever adapter Moshi gives for BiometricFailureResponseData.
 * fromJson gathers both values in locals, in any key order, and checks them only after the object
 * ends; toJson writes status, then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BiometricFailureResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BiometricFailureResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val biometricFailureResponseDataAdapter: JsonAdapter<BiometricFailureResponseData> =
        moshi.adapter(BiometricFailureResponseData::class.java, emptySet(), "data")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("BiometricFailureResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BiometricFailureResponse {
        var status: String? = null
        var data_: BiometricFailureResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index into options, so 0 is status, 1 is data and -1 any other
            // name; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit null for either key throws at once, while a key that never appears
                // is reported after endObject as missing.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )
                1 -> data_ = biometricFailureResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_",
                    "data",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, so {"status":"x"} alone fails here with a missing-property
        // error for data.
        return BiometricFailureResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BiometricFailureResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        biometricFailureResponseDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
