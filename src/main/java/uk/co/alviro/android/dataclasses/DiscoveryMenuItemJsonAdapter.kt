/*
 * Converts between JSON objects and DiscoveryMenuItem with Moshi. Each key is matched to an index
 * in options and decoded by one of four adapters that the constructor resolves once. Values gather
 * in nullable locals until the object closes, and then the item is built. Five fields are
 * required: each throws if its value is null or its key is absent. childElements is optional and
 * may stay null, while nested items are decoded through the list adapter. toJson writes all six
 * properties in the same fixed order as options.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiscoveryMenuItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscoveryMenuItem>() {

    /**
     * The indexes run 0 to 5 in this order and must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "key", "displayName", "link", "position", "entitlements", "childElements")

    /**
     * One string adapter is shared by key, displayName and link.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "position")
    private val listOfStringAdapter: JsonAdapter<MutableList<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java, String::class.java),
                emptySet(), "entitlements")
    /**
     * The only difference between this adapter and a required one is branch 5, which stores its
     * result without a null check.
     */
    private val nullableListOfDiscoveryMenuItemAdapter:
        JsonAdapter<MutableList<DiscoveryMenuItem>> =
            moshi.adapter(
                Types.newParameterizedType(
                    MutableList::class.java, DiscoveryMenuItem::class.java),
                    emptySet(), "childElements")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DiscoveryMenuItem").append(')')
    }

    override fun fromJson(reader: JsonReader): DiscoveryMenuItem {
        reader.beginObject()
        var result_key: String? = null
        var result_displayName: String? = null
        var result_link: String? = null
        var result_position: Int? = null
        var result_entitlements: MutableList<String>? = null
        var result_childElements: MutableList<DiscoveryMenuItem>? = null

        // Keys can arrive in any order. Each branch only fills a local, so nothing is checked for
        // presence until the loop ends.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> result_key = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> result_displayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                2 -> result_link = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("link", "link", reader)
                // A null position throws here, because the constructor needs a non-null Int.
                3 -> result_position = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("position", "position", reader)
                4 -> result_entitlements = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("entitlements", "entitlements", reader)
                // There is no null check, so both an explicit null and an absent key leave
                // childElements null. A repeated key keeps the last value.
                5 -> result_childElements = nullableListOfDiscoveryMenuItemAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Only the five required locals are checked. For example,
        // {"key":"a","displayName":"A","link":"/a","position":1,"entitlements":[]} builds an item
        // whose childElements is null.
        return DiscoveryMenuItem(
            key = result_key ?: throw Util.missingProperty("key", "key", reader),
            displayName = result_displayName
                ?: throw Util.missingProperty("displayName", "displayName", reader),
            link = result_link ?: throw Util.missingProperty("link", "link", reader),
            position = result_position
                ?: throw Util.missingProperty("position", "position", reader),
            entitlements = result_entitlements
                ?: throw Util.missingProperty("entitlements", "entitlements", reader),
            childElements = result_childElements)
    }

    /**
     * A null item throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DiscoveryMenuItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)

        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)

        writer.name("link")
        stringAdapter.toJson(writer, value_.link)

        writer.name("position")
        intAdapter.toJson(writer, value_.position)

        writer.name("entitlements")
        listOfStringAdapter.toJson(writer, value_.entitlements)

        writer.name("childElements")
        nullableListOfDiscoveryMenuItemAdapter.toJson(writer, value_.childElements)
        writer.endObject()
    }
}
