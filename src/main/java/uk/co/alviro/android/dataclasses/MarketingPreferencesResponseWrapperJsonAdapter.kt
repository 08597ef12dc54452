/*
 * Converts MarketingPreferencesResponseWrapper to and from a JSON object with status and data
 * keys, and gives each value to its own Moshi adapter. data goes through whatever adapter Moshi
 * resolves for MarketingPreferencesResponse. fromJson accepts the keys in any order, requires both
 * to be present and non-null, and skips unknown keys. toJson always writes status before data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarketingPreferencesResponseWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<MarketingPreferencesResponseWrapper>() {

    /**
     * Positions in this table must match the when branches below, where 0 is status and 1 is data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    private val marketingPreferencesResponseAdapter: JsonAdapter<MarketingPreferencesResponse> =
        moshi.adapter(MarketingPreferencesResponse::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): MarketingPreferencesResponseWrapper {
        var status: String? = null
        var data: MarketingPreferencesResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status", "status", reader
                )
                // The error names the property data_ alongside the JSON key data, so messages show
                // both names.
                1 -> data = marketingPreferencesResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_", "data", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The presence checks run only here, so a body like {"status":"ok"} is read in full and
        // then fails with a missing-property error for data.
        return MarketingPreferencesResponseWrapper(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, marketingPreferencesResponseWrapper: MarketingPreferencesResponseWrapper?) {
        // A null wrapper is rejected, and the adapter must be wrapped in nullSafe() to write JSON
        // null instead.
        if (marketingPreferencesResponseWrapper == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, marketingPreferencesResponseWrapper.status)
        writer.name("data")
        marketingPreferencesResponseAdapter.toJson(writer, marketingPreferencesResponseWrapper.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MarketingPreferencesResponseWrapper)"
}
