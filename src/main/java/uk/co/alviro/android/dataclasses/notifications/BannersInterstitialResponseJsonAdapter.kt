/*
 * Reads and writes BannersInterstitialResponse as a JSON object with a required string "status"
 * and a required nested object "data". The nested value goes to whatever adapter Moshi supplies
 * for BannersInterstitialResponseData, so that adapter's rules apply inside "data". fromJson
 * collects values into nullable locals while scanning names, then checks that each was seen before
 * building the result. toJson writes status first and data second.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BannersInterstitialResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannersInterstitialResponse>() {
    /**
     * selectName maps "status" to 0 and "data" to 1. The when branches below must stay in step
     * with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "status"
    )

    private val bannersInterstitialResponseDataAdapter: JsonAdapter<BannersInterstitialResponseData>
        = moshi.adapter(
            BannersInterstitialResponseData::class.java, emptySet(),
            "data"
        )

    /**
     * The capacity of 49 equals the output length: a 21-character prefix, a 27-character name and
     * one parenthesis.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("BannersInterstitialResponse")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): BannersInterstitialResponse {
        var status: String? = null
        var data: BannersInterstitialResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present but holds JSON null fails here through unexpectedNull.
                // This is separate from the absent-key case handled after the loop.
                0 -> status = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> data = bannersInterstitialResponseDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty then throws. So an
        // object lacking status or data is rejected instead of being half-built.
        return BannersInterstitialResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value: BannersInterstitialResponse?) {
        // Only non-null values are accepted. Callers that may pass null need the nullSafe wrapper
        // named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        bannersInterstitialResponseDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
