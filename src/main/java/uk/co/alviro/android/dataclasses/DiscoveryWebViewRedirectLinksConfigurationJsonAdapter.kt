/*
 * Reads and writes DiscoveryWebViewRedirectLinksConfiguration as a JSON object with baseUrl and
 * hyperLinkItems keys. The list goes through an adapter that Moshi builds for
 * List<DiscoveryHyperLinkItem>, so each item is read and written by whatever adapter Moshi has for
 * DiscoveryHyperLinkItem. fromJson collects both values, then checks that neither is absent before
 * it constructs the object.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DiscoveryWebViewRedirectLinksConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscoveryWebViewRedirectLinksConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("baseUrl", "hyperLinkItems")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(), "baseUrl")

    private val listOfDiscoveryHyperLinkItemAdapter: JsonAdapter<List<DiscoveryHyperLinkItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          DiscoveryHyperLinkItem::class.java), emptySet(), "hyperLinkItems")

    override fun fromJson(reader: JsonReader): DiscoveryWebViewRedirectLinksConfiguration {
        reader.beginObject()
        var baseUrl: String? = null
        var hyperLinkItems: List<DiscoveryHyperLinkItem>? = null
        // Each key is handled as it appears, so the key order in the input does not matter, and a
        // repeated key keeps its last value: {"baseUrl":"a","baseUrl":"b"} yields baseUrl b.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> baseUrl = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("baseUrl", "baseUrl", reader)
                1 -> hyperLinkItems = this.listOfDiscoveryHyperLinkItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hyperLinkItems", "hyperLinkItems", reader)
                -1 -> {
                    // selectName leaves an unrecognized key unread, so the name must be skipped
                    // before its value; unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DiscoveryWebViewRedirectLinksConfiguration(
            baseUrl = baseUrl ?: throw Util.missingProperty("baseUrl", "baseUrl", reader),
            hyperLinkItems = hyperLinkItems ?:
            throw Util.missingProperty("hyperLinkItems", "hyperLinkItems", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DiscoveryWebViewRedirectLinksConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseUrl")
        this.stringAdapter.toJson(writer, value.baseUrl)
        writer.name("hyperLinkItems")
        this.listOfDiscoveryHyperLinkItemAdapter.toJson(writer, value.hyperLinkItems)
        writer.endObject()
    }

    /**
     * The capacity 64 is the exact result length: 21 for the prefix, 42 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String =
          buildString(64) { append("GeneratedJsonAdapter(").append("DiscoveryWebViewRedirectLinksConfiguration").append(')') }
}
