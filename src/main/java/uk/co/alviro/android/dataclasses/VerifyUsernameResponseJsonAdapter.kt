/*
 * Converts the outer response envelope to and from JSON: a required status string and a required
 * data object. The data object is handed to the adapter Moshi supplies for
 * VerifyUsernameResponseData. fromJson collects both keys in nullable locals, skips unknown keys
 * and fails if either is null or missing.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyUsernameResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyUsernameResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status"
    )

    private val verifyUsernameResponseDataAdapter: JsonAdapter<VerifyUsernameResponseData> =
        moshi.adapter(
            VerifyUsernameResponseData::class.java,
            emptySet(),
            "data"
        )

    override fun toString(): String {
        // 44 is the exact length: a 21-character prefix, 22 for the class name and the closing
        // parenthesis.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("VerifyUsernameResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): VerifyUsernameResponse {
        reader.beginObject()
        var status: String? = null
        var data_: VerifyUsernameResponseData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )

                // The nested object is parsed entirely by the delegate, which opens and closes its
                // own braces; errors name the property data_ and the JSON key data.
                1 -> data_ = verifyUsernameResponseDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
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
        // A body with status but no data key fails here via missingProperty.
        return VerifyUsernameResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyUsernameResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes status then data; the data value is serialized by the delegate, so its inner key
        // order follows that adapter.
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        verifyUsernameResponseDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
