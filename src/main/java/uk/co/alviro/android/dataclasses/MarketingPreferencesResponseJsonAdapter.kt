/*
 * Converts MarketingPreferencesResponse to and from a JSON object whose only known key is events,
 * and hands the list itself to a Moshi adapter for List<MarketingPreferenceEvent>. fromJson walks
 * the object's keys once, keeps the last events value it sees, skips unknown keys along with their
 * values, and builds the result only after endObject.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MarketingPreferencesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MarketingPreferencesResponse>() {

    /**
     * Index 0 in this options table is the branch that handles events in fromJson, so any key
     * added here needs a matching when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val listOfMarketingPreferenceEventAdapter: JsonAdapter<List<MarketingPreferenceEvent>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MarketingPreferenceEvent::class.java),
            emptySet(),
            "events"
        )

    override fun toString(): String = "GeneratedJsonAdapter(MarketingPreferencesResponse)"

    override fun fromJson(reader: JsonReader): MarketingPreferencesResponse {
        var events: List<MarketingPreferenceEvent>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for events throws at once, while a missing key is caught
                // only after the loop by missingProperty.
                0 -> events = listOfMarketingPreferenceEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "events", "events", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MarketingPreferencesResponse(
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, marketingPreferencesResponse: MarketingPreferencesResponse?) {
        if (marketingPreferencesResponse == null) {
            // This adapter throws on a null value rather than writing JSON null, so callers that
            // may pass null must wrap it with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        listOfMarketingPreferenceEventAdapter.toJson(writer, marketingPreferencesResponse.events)
        writer.endObject()
    }
}
