/*
 * Reads and writes DiscoveryHyperLinkItem as a JSON object with four required string keys, key,
 * displayName, link and appComponent, spelled the same as the properties. fromJson collects values
 * by option index in any key order and skips unknown keys. It fails on a JSON null or on any key
 * still unseen after the object closes. toJson writes the four keys in a fixed order through one
 * shared String adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiscoveryHyperLinkItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscoveryHyperLinkItem>() {

    /**
     * The index order here, 0 for key through 3 for appComponent, must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "displayName",
            "link", "appComponent")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "key")

    override fun toString(): String {
        // 44 is the exact result length: 21 for the prefix, 22 for the type name and 1 for the
        // parenthesis.
        return buildString(44) {
            append("GeneratedJsonAdapter(")
            append("DiscoveryHyperLinkItem")
            append(')')
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    override fun fromJson(reader: JsonReader): DiscoveryHyperLinkItem? {
        reader.beginObject()
        var key: String? = null
        var displayName: String? = null
        var link: String? = null
        var appComponent: String? = null
        while (reader.hasNext()) {
            // A -1 result leaves the unknown name unread, so both the name and its value are
            // skipped.
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        // A present key holding a JSON null fails here at once, before any
                        // missing-key check runs.
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }
                1 -> {
                    displayName = stringAdapter.fromJson(reader)
                    if (displayName == null) {
                        throw Util.unexpectedNull("displayName", "displayName", reader)
                    }
                }
                2 -> {
                    link = stringAdapter.fromJson(reader)
                    if (link == null) {
                        throw Util.unexpectedNull("link", "link", reader)
                    }
                }
                3 -> {
                    appComponent = stringAdapter.fromJson(reader)
                    if (appComponent == null) {
                        throw Util.unexpectedNull("appComponent", "appComponent", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is judged only after the object closes, so an object holding only key,
        // displayName and link passes the first three checks and fails on appComponent.
        if (key == null) {
            throw Util.missingProperty("key", "key", reader)
        }
        if (displayName == null) {
            throw Util.missingProperty("displayName", "displayName", reader)
        }
        if (link == null) {
            throw Util.missingProperty("link", "link", reader)
        }
        if (appComponent == null) {
            throw Util.missingProperty("appComponent", "appComponent", reader)
        }
        return DiscoveryHyperLinkItem(
                key = key,
                displayName = displayName,
                link = link,
                appComponent = appComponent
        )
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    override fun toJson(writer: JsonWriter, value_: DiscoveryHyperLinkItem?) {
        // Writing null is refused, and wrapping the adapter with nullSafe() is the way to emit
        // JSON null instead.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("appComponent")
        stringAdapter.toJson(writer, value_.appComponent)
        writer.endObject()
    }
}
