/*
 * Reads and writes NotificationPreferencesUpdateResponseWrapper, the status-and-data envelope
 * around an update response. It holds a string adapter and an adapter for
 * NotificationPreferencesUpdateResponse, so the nested data object is handled by that type's own
 * adapter rather than parsed inline. fromJson requires both keys with non-null values and ignores
 * any other keys. toJson writes status and then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class NotificationPreferencesUpdateResponseWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationPreferencesUpdateResponseWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val notificationPreferencesUpdateResponseAdapter: JsonAdapter<NotificationPreferencesUpdateResponse> =
        moshi.adapter(
            NotificationPreferencesUpdateResponse::class.java,
            emptySet(), "data"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(${"NotificationPreferencesUpdateResponseWrapper"})"

    override fun fromJson(reader: JsonReader): NotificationPreferencesUpdateResponseWrapper? {
        var status: String? = null
        // The local is named data_, and data_ also appears in the error messages below, while the
        // JSON key stays data.
        var data_: NotificationPreferencesUpdateResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )
                // A data value of {} is accepted here, since the nested adapter turns it into a
                // response with a null item.
                1 -> data_ =
                    notificationPreferencesUpdateResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_", "data", reader
                    )
            }
        }
        reader.endObject()
        // Both checks run only after the whole object is consumed. For example, {"data":{}} parses
        // data but then fails with a missing status.
        return NotificationPreferencesUpdateResponseWrapper(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NotificationPreferencesUpdateResponseWrapper?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        notificationPreferencesUpdateResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
