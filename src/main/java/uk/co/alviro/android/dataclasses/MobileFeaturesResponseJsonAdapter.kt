/*
 * Converts a MobileFeaturesResponse to and from a JSON object with the keys status and data. It
 * gets the Moshi adapters for the string and the nested data object once, at construction.
 * fromJson stores each known field in a local and skips unknown keys. It builds the response only
 * after the whole object is read, so both fields must be present and non-null. toJson writes the
 * two fields in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class MobileFeaturesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MobileFeaturesResponse>() {
    /**
     * selectName returns the index of a matched key in this list, so 0 means status and 1 means
     * data, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val mobileFeaturesDataAdapter: JsonAdapter<MobileFeaturesData> =
        moshi.adapter(MobileFeaturesData::class.java, emptySet(), "data")

    override fun toString(): String {
        return "GeneratedJsonAdapter(MobileFeaturesResponse)"
    }

    override fun fromJson(reader: JsonReader): MobileFeaturesResponse? {
        var status: String? = null
        var data: MobileFeaturesData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, its later value overwrites the earlier one in the local.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so the reader is
                    // left at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here. A key that is missing entirely is caught
                // later, when the object is built.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )
                1 -> data = mobileFeaturesDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_",
                    "data",
                    reader
                )
            }
        }
        reader.endObject()
        // Presence is checked only here, after endObject, because the keys may arrive in any
        // order.
        return MobileFeaturesResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MobileFeaturesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        mobileFeaturesDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
