/*
 * Converts between JSON objects and DiscoveryMenuConfiguration with Moshi. fromJson walks the
 * object's keys, matches each one to an index in options, and hands its value to an adapter that
 * the constructor resolves once. It builds the data class only after the object is closed, so a
 * missing field is found only at the end. toJson writes both properties in a fixed order. Unknown
 * keys are skipped, while a required field that is null or absent raises an error.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiscoveryMenuConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscoveryMenuConfiguration>() {

    /**
     * The order of these names sets the indexes that selectName returns, 0 for baseUrl and 1 for
     * menuItems, so reordering them means changing the when branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("baseUrl", "menuItems")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "baseUrl")

    /**
     * The list is decoded as a MutableList, and each element is decoded by whatever adapter Moshi
     * resolves for DiscoveryMenuItem.
     */
    private val listOfDiscoveryMenuItemAdapter:
        JsonAdapter<MutableList<DiscoveryMenuItem>> =
            moshi.adapter(
                Types.newParameterizedType(
                    MutableList::class.java, DiscoveryMenuItem::class.java),
                emptySet(), "menuItems")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("DiscoveryMenuConfiguration").append(')')
    }

    override fun fromJson(reader: JsonReader): DiscoveryMenuConfiguration {
        reader.beginObject()
        var result_baseUrl: String? = null
        var result_menuItems: MutableList<DiscoveryMenuItem>? = null

        while (reader.hasNext()) {
            // selectName returns the matching option index, or -1 when the key is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // The -1 branch has not consumed the name, so both the name and its value must
                    // be skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here instead of being stored. If a key appears
                // twice, the later value overwrites the earlier one.
                0 -> result_baseUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("baseUrl", "baseUrl", reader)
                1 -> result_menuItems = listOfDiscoveryMenuItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("menuItems", "menuItems", reader)
            }
        }
        reader.endObject()

        // A field that is still null at this point never appeared in the JSON. For example,
        // {"baseUrl":"x"} reaches here with menuItems null and throws missingProperty for
        // menuItems.
        return DiscoveryMenuConfiguration(
            baseUrl = result_baseUrl ?:
                throw Util.missingProperty("baseUrl", "baseUrl", reader),
            menuItems = result_menuItems ?:
                throw Util.missingProperty("menuItems", "menuItems", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DiscoveryMenuConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The output order is always baseUrl then menuItems, whatever order the input used.
        writer.beginObject()
        writer.name("baseUrl")
        stringAdapter.toJson(writer, value_.baseUrl)

        writer.name("menuItems")
        listOfDiscoveryMenuItemAdapter.toJson(writer, value_.menuItems)
        writer.endObject()
    }
}
