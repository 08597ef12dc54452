/*
 * Converts InterstitialResponseData to and from a JSON object with one optional key, interstitial,
 * whose value goes to the InterstitialData adapter. Nothing is required, so an empty object reads
 * as a null interstitial.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InterstitialResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InterstitialResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("interstitial")

    private val nullableInterstitialDataAdapter: JsonAdapter<InterstitialData?> =
        moshi.adapter(InterstitialData::class.java, emptySet(), "interstitial")


    /**
     * Capacity 46 equals the label's length, 21 + 24 + 1.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("InterstitialResponseData").append(')')
    }

    override fun fromJson(reader: JsonReader): InterstitialResponseData {
        // Stays null when the key is absent, so a missing interstitial is not an error.
        var interstitial: InterstitialData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // No null check: whatever the nested adapter returns, null included, is stored,
                // and a repeated key keeps the last value.
                0 -> interstitial = nullableInterstitialDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return InterstitialResponseData(
            interstitial = interstitial
        )
    }

    override fun toJson(writer: JsonWriter, value: InterstitialResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when interstitial is null.
        writer.name("interstitial")
        nullableInterstitialDataAdapter.toJson(writer, value.interstitial)
        writer.endObject()
    }
}
