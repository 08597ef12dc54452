/*
 * Reads and writes DiscoveryData as a JSON object with three nested configuration objects.
 * Construction fetches one child adapter per configuration type, and both directions use them.
 * fromJson gathers keys in any order into nullable locals and ignores unknown keys. It then
 * requires all three keys. toJson writes the three keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiscoveryDataJsonAdapter(moshi: Moshi) : JsonAdapter<DiscoveryData>() {

    /**
     * Positions 0, 1 and 2 are the indexes selectName returns, and they must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("serviceConfiguration", "menuConfiguration",
            "webViewRedirectLinksConfiguration")

    /**
     * The nested object is read and written by whatever adapter Moshi supplies for this type; the
     * same holds for the other two adapter fields.
     */
    private val discoveryServiceConfigurationAdapter:
        JsonAdapter<DiscoveryServiceConfiguration> =
            moshi.adapter(DiscoveryServiceConfiguration::class.java, emptySet(),
                "serviceConfiguration")

    private val discoveryMenuConfigurationAdapter:
        JsonAdapter<DiscoveryMenuConfiguration> =
            moshi.adapter(DiscoveryMenuConfiguration::class.java, emptySet(), "menuConfiguration")

    private val discoveryWebViewRedirectLinksConfigurationAdapter:
        JsonAdapter<DiscoveryWebViewRedirectLinksConfiguration> =
            moshi.adapter(DiscoveryWebViewRedirectLinksConfiguration::class.java, emptySet(),
                "webViewRedirectLinksConfiguration")

    /**
     * Capacity 35 is 21 for "GeneratedJsonAdapter(", 13 for "DiscoveryData" and 1 for the closing
     * bracket.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("DiscoveryData").append(')')
    }

    override fun fromJson(reader: JsonReader): DiscoveryData {
        reader.beginObject()
        // Each local stays null until its key is read, which is how the checks after the loop find
        // absent keys.
        var serviceConfiguration: DiscoveryServiceConfiguration? = null
        var menuConfiguration: DiscoveryMenuConfiguration? = null
        var webViewRedirectLinksConfiguration: DiscoveryWebViewRedirectLinksConfiguration? = null

        // A repeated key replaces the earlier value, and each nested object is parsed again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A -1 result consumes nothing, so the name and its whole value, however
                    // deeply nested, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here with unexpectedNull, which is a different error
                    // from the missingProperty thrown for an absent key.
                    serviceConfiguration = discoveryServiceConfigurationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("serviceConfiguration",
                            "serviceConfiguration", reader)
                }
                1 -> {
                    menuConfiguration = discoveryMenuConfigurationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("menuConfiguration", "menuConfiguration",
                            reader)
                }
                2 -> {
                    webViewRedirectLinksConfiguration =
                        discoveryWebViewRedirectLinksConfigurationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("webViewRedirectLinksConfiguration",
                                "webViewRedirectLinksConfiguration", reader)
                }
            }
        }
        // The reader leaves the object before the required checks, so a missingProperty error
        // comes after the closing brace has been consumed.
        reader.endObject()
        // Example: {"serviceConfiguration":{…},"menuConfiguration":{…}} parses both, then throws
        // missingProperty for webViewRedirectLinksConfiguration.
        return DiscoveryData(
            serviceConfiguration = serviceConfiguration ?: throw
            Util.missingProperty("serviceConfiguration", "serviceConfiguration", reader),
            menuConfiguration = menuConfiguration ?: throw
            Util.missingProperty("menuConfiguration", "menuConfiguration", reader),
            webViewRedirectLinksConfiguration = webViewRedirectLinksConfiguration ?: throw
            Util.missingProperty("webViewRedirectLinksConfiguration",
                "webViewRedirectLinksConfiguration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DiscoveryData?) {
        // A null DiscoveryData cannot be written directly; the message points to nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written in the same order as options.
        writer.beginObject()
        writer.name("serviceConfiguration")
        discoveryServiceConfigurationAdapter.toJson(writer, value.serviceConfiguration)
        writer.name("menuConfiguration")
        discoveryMenuConfigurationAdapter.toJson(writer, value.menuConfiguration)
        writer.name("webViewRedirectLinksConfiguration")
        discoveryWebViewRedirectLinksConfigurationAdapter.toJson(writer,
            value.webViewRedirectLinksConfiguration)
        writer.endObject()
    }
}
