/*
 * Converts between BannersInterstitialResponseData and a JSON object with two optional keys,
 * "banners" and "interstitial". Each value is passed to an adapter that the Moshi instance
 * supplies when this adapter is constructed. fromJson scans the object's names once, keeps each
 * decoded value in a local, and then builds the data object. Neither field is required, so no
 * missing-key check is made. toJson writes both keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class BannersInterstitialResponseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannersInterstitialResponseData>() {
    /**
     * selectName returns the index into this table: 0 for "banners", 1 for "interstitial" and -1
     * for any other name. The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banners", "interstitial")

    private val nullableListOfBannerDataAdapter: JsonAdapter<List<BannerData>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BannerData::class.java), emptySet(),
        "banners"
    )

    private val nullableInterstitialDataAdapter: JsonAdapter<InterstitialData?> = moshi.adapter(
        InterstitialData::class.java, emptySet(),
        "interstitial"
    )

    /**
     * The capacity of 53 is the exact output length: a 21-character prefix, a 31-character class
     * name and one closing parenthesis.
     */
    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("BannersInterstitialResponseData")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): BannersInterstitialResponseData {
        // Both locals start as null and stay null if their key never appears. If a key appears
        // twice, the later value overwrites the earlier one.
        var banners: List<BannerData>? = null
        var interstitial: InterstitialData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping the name and its value keeps the reader aligned on the next key.
                    // For {"x":[1],"banners":[]} the array is skipped and only banners is set.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> banners = nullableListOfBannerDataAdapter.fromJson(reader)
                1 -> interstitial = nullableInterstitialDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BannersInterstitialResponseData(
            banners = banners,
            interstitial = interstitial,
        )
    }

    public override fun toJson(writer: JsonWriter, value: BannersInterstitialResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banners")
        nullableListOfBannerDataAdapter.toJson(writer, value.banners)
        writer.name("interstitial")
        nullableInterstitialDataAdapter.toJson(writer, value.interstitial)
        writer.endObject()
    }
}
