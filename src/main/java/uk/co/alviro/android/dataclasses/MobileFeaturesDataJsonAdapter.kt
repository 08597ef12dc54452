/*
 * Converts MobileFeaturesData to and from a JSON object with payloadVersion and configuration
 * keys, and handles each with the adapter Moshi resolves for its type. Both properties are
 * nullable, so fromJson builds a result even when either key is absent, and it skips unknown keys
 * with their values. toJson writes both names every time.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MobileFeaturesDataJsonAdapter(moshi: Moshi) : JsonAdapter<MobileFeaturesData>() {

    /**
     * Index 0 maps to payloadVersion and index 1 to configuration in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payloadVersion", "configuration")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "payloadVersion")
    private val nullableMobileFeatureConfigurationAdapter: JsonAdapter<MobileFeatureConfiguration> =
        moshi.adapter(MobileFeatureConfiguration::class.java, emptySet(), "configuration")

    override fun fromJson(reader: JsonReader): MobileFeaturesData {
        var payloadVersion: String? = null
        var configuration: MobileFeatureConfiguration? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null or missing-property check here, so an absent key leaves the
                // field null and {} becomes MobileFeaturesData(null, null).
                0 -> payloadVersion = nullableStringAdapter.fromJson(reader)
                1 -> configuration = nullableMobileFeatureConfigurationAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MobileFeaturesData(
            payloadVersion = payloadVersion,
            configuration = configuration
        )
    }

    override fun toJson(writer: JsonWriter, mobileFeaturesData: MobileFeaturesData?) {
        // Only the outer value must be non-null, and null fields are passed on to their own
        // adapters.
        if (mobileFeaturesData == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payloadVersion")
        nullableStringAdapter.toJson(writer, mobileFeaturesData.payloadVersion)
        writer.name("configuration")
        nullableMobileFeatureConfigurationAdapter.toJson(writer, mobileFeaturesData.configuration)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MobileFeaturesData)"
}
