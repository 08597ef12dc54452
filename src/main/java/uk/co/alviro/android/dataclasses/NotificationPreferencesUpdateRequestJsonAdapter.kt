/*
 * Reads and writes a NotificationPreferencesUpdateRequest as a JSON object with customerNumber and
 * events keys. The constructor resolves one Moshi adapter for the string and one for a List of
 * MarketingPreferenceRequestEvent. fromJson and toJson hand each field to these adapters. Reading
 * fills two locals in whatever order the keys arrive and skips unknown keys, and only after
 * endObject does it check that both were set. Writing emits customerNumber and then events.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class NotificationPreferencesUpdateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationPreferencesUpdateRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customerNumber", "events")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "customerNumber")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for List of
     * MarketingPreferenceRequestEvent rather than for a raw List whose elements it could not type.
     */
    private val listOfMarketingPreferenceRequestEventAdapter: JsonAdapter<List<MarketingPreferenceRequestEvent>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MarketingPreferenceRequestEvent::class.java
            ),
            emptySet(), "events"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(${"NotificationPreferencesUpdateRequest"})"

    override fun fromJson(reader: JsonReader): NotificationPreferencesUpdateRequest? {
        var customerNumber: String? = null
        var events: List<MarketingPreferenceRequestEvent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A matched index of 0 is customerNumber and 1 is events, following the order given to
            // options. Any other key gives -1 and is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> customerNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "customerNumber",
                    "customerNumber",
                    reader
                )
                // An empty JSON array is accepted and gives an empty list. Only a null value, or a
                // missing key, fails.
                1 -> events =
                    listOfMarketingPreferenceRequestEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "events", "events", reader
                    )
            }
        }
        reader.endObject()
        // For example, {"customerNumber":"A1"} reaches this point with events still null, so
        // missingProperty is thrown for events.
        return NotificationPreferencesUpdateRequest(
            customerNumber = customerNumber ?: throw Util.missingProperty(
                "customerNumber",
                "customerNumber",
                reader
            ),
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationPreferencesUpdateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerNumber")
        stringAdapter.toJson(writer, value_.customerNumber)
        writer.name("events")
        listOfMarketingPreferenceRequestEventAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}
