/*
 * Converts a NotificationPreferencesUpdateResponse to and from a JSON object with one optional
 * key, item. Unlike the other adapters here, it reads item without a null check. As a result, both
 * a JSON null and a missing key produce an object whose item is null, and parsing never throws for
 * this field.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationPreferencesUpdateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationPreferencesUpdateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item")

    /**
     * Declared as a nullable String adapter, so null values pass through in both directions
     * instead of raising unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "item")

    override fun toString(): String =
        "GeneratedJsonAdapter(${"NotificationPreferencesUpdateResponse"})"

    override fun fromJson(reader: JsonReader): NotificationPreferencesUpdateResponse? {
        var item: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If item appears more than once, the last value read wins.
                0 -> item = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NotificationPreferencesUpdateResponse(
            item = item
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationPreferencesUpdateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        // A null item is still passed to the string adapter after its name is written, so how it
        // appears in the output depends on the writer's null handling.
        nullableStringAdapter.toJson(writer, value_.item)
        writer.endObject()
    }
}
