/*
 * Reads and writes NotificationAction as a JSON object with Moshi. The constructor builds one Int
 * adapter and one String adapter from the given Moshi, and both methods reuse them. fromJson
 * matches each field name against a prebuilt options table and stores the value in a nullable
 * local. It builds the object only once the whole JSON object has been read, and it throws if a
 * field is null or missing. toJson writes the three fields in a fixed order and rejects a null
 * value.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationAction>() {
    /**
     * selectName returns an index into this list, so this order must match the branches in
     * fromJson: 0 is order, 1 is name and 2 is deepLink.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "order",
        "name",
        "deepLink"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "order"
    )

    /**
     * This single String adapter reads and writes both name and deepLink.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("NotificationAction")
        append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationAction {
        var orderInput: Int? = null
        var nameInput: String? = null
        var deepLinkInput: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name gives -1, so extra JSON fields are skipped with their values. If a
            // key appears twice, the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    orderInput = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "order",
                        "order",
                        reader
                    )
                }
                1 -> nameInput = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                2 -> deepLinkInput = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deepLink",
                    "deepLink",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared in the JSON is still null here, so it raises a
        // missing-property error instead of getting a default.
        return NotificationAction(
            orderInput ?: throw Util.missingProperty(
                "order",
                "order",
                reader
            ),
            nameInput ?: throw Util.missingProperty(
                "name",
                "name",
                reader
            ),
            deepLinkInput ?: throw Util.missingProperty(
                "deepLink",
                "deepLink",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value :NotificationAction?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("deepLink")
        stringAdapter.toJson(writer, value.deepLink)
        writer.endObject()
    }
}
