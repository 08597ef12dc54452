/*
 * Converts PasscodeDigitsResponse to and from JSON. The nested data object goes to a
 * PasscodeDigitsData adapter looked up from Moshi, so that adapter's field rules apply inside this
 * one. Parsing reads status and data in any order, ignores other names, and requires both to be
 * present and non-null. Writing emits status, then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PasscodeDigitsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PasscodeDigitsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    /**
     * Looked up through Moshi instead of constructed directly, so whichever adapter Moshi provides
     * for PasscodeDigitsData is used.
     */
    private val passcodeDigitsDataAdapter: JsonAdapter<PasscodeDigitsData> =
        moshi.adapter(PasscodeDigitsData::class.java, emptySet(), "data")

    override fun toString(): String {
        return "GeneratedJsonAdapter(PasscodeDigitsResponse)"
    }

    override fun fromJson(reader: JsonReader): PasscodeDigitsResponse {
        var status: String? = null
        var data_: PasscodeDigitsData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
                // An error in the nested object, such as a missing passcodeLength, propagates out
                // of this call.
                1 -> data_ =
                    passcodeDigitsDataAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "data_",
                        "data",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // status is checked before data, so when both are missing the status error is the one
        // thrown.
        return PasscodeDigitsResponse(
            status = status ?: throw missingProperty("status", "status", reader),
            data = data_ ?: throw missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PasscodeDigitsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        passcodeDigitsDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
