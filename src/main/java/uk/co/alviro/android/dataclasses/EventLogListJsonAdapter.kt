/*
 * Converts EventLogList to and from a JSON object whose only handled key, "list", holds an array
 * of EventLog objects. The array is handled by a List<EventLog> adapter obtained from Moshi, which
 * relies on EventLog's own adapter for each element. Other keys are skipped, and a missing or null
 * list throws.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventLogListJsonAdapter(moshi: Moshi) : JsonAdapter<EventLogList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    /**
     * Built from a parameterized List<EventLog> type so Moshi can supply a collection adapter with
     * the correct element type.
     */
    private val listOfEventLogAdapter: JsonAdapter<List<EventLog>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            EventLog::class.java), emptySet(), "list")

    override fun toString(): String = "GeneratedJsonAdapter(" + "EventLogList" + ")"

    override fun fromJson(reader: JsonReader): EventLogList {
        var list: List<EventLog>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> list = listOfEventLogAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("list", "list", reader)
            }
        }
        reader.endObject()
        return EventLogList(
            list = list ?: throw Util.missingProperty("list", "list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventLogList?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("list")
        listOfEventLogAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
