/*
 * Converts InterstitialResponse to and from JSON with the required keys status and data. Reading
 * descends through the data adapter, which in turn reads the interstitial, so one call decodes the
 * whole reply. A key present with null fails at once with unexpectedNull. A key that never appears
 * fails with missingProperty once the object ends. Unknown keys are skipped.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InterstitialResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InterstitialResponse>() {
    /**
     * selectName returns index 0 for status and 1 for data, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "status")

    private val interstitialResponseDataAdapter: JsonAdapter<InterstitialResponseData> =
        moshi.adapter(InterstitialResponseData::class.java, emptySet(), "data")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("InterstitialResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): InterstitialResponse {
        var status: String? = null
        var data: InterstitialResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                // The error names the property data_ but the JSON key data.
                1 -> data = interstitialResponseDataAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // Both checks run only after endObject, so an absent key is reported once the whole object
        // has been consumed.
        return InterstitialResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InterstitialResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        interstitialResponseDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
