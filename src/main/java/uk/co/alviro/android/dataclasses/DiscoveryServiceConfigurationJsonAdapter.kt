/*
 * Converts a DiscoveryServiceConfiguration to and from a JSON object with the keys baseUrl and
 * endpoints, using adapters taken from the Moshi instance at construction. fromJson reads each
 * known key's value with the matching adapter and builds the object only after the closing brace,
 * once both fields are known to be present. toJson writes the same two keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DiscoveryServiceConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscoveryServiceConfiguration>() {
    /**
     * selectName returns a key's position in this list, so 0 is baseUrl and 1 is endpoints;
     * reordering these strings means reordering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baseUrl", "endpoints")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(), "baseUrl")

    private val discoveryEndpointsAdapter: JsonAdapter<DiscoveryEndpoints> =
      moshi.adapter(DiscoveryEndpoints::class.java,
          emptySet(), "endpoints")

    override fun fromJson(reader: JsonReader): DiscoveryServiceConfiguration {
        reader.beginObject()
        var baseUrl: String? = null
        var endpoints: DiscoveryEndpoints? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> baseUrl = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("baseUrl", "baseUrl", reader)
                1 -> endpoints = this.discoveryEndpointsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endpoints", "endpoints", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DiscoveryServiceConfiguration(
            baseUrl = baseUrl ?: throw Util.missingProperty("baseUrl", "baseUrl", reader),
            endpoints = endpoints ?: throw Util.missingProperty("endpoints", "endpoints", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DiscoveryServiceConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseUrl")
        this.stringAdapter.toJson(writer, value.baseUrl)
        writer.name("endpoints")
        this.discoveryEndpointsAdapter.toJson(writer, value.endpoints)
        writer.endObject()
    }

    /**
     * The capacity 51 is the exact length of the result: 21 characters for the prefix and its
     * opening parenthesis, 29 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
          buildString(51) { append("GeneratedJsonAdapter(").append("DiscoveryServiceConfiguration").append(')') }
}
