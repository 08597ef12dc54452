/*
 * Reads and writes DismissNotificationResponse as a JSON object with a required string "status"
 * and a required nested "data" object. The nested object is decoded by the adapter Moshi returns
 * for DismissNotificationResponseData, so the rules for "dismissed" are applied there, not here.
 * fromJson scans the names once, rejects explicit nulls as they arrive, and rejects absent keys
 * after the loop. toJson emits status and then data.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DismissNotificationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DismissNotificationResponse>() {
    /**
     * Index 0 is "status" and index 1 is "data". Reordering this table without changing the when
     * branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "status"
    )

    private val dismissNotificationResponseDataAdapter:
            JsonAdapter<DismissNotificationResponseData> = moshi.adapter(
        DismissNotificationResponseData::class.java, emptySet(), "data")

    /**
     * 49 is the exact length: a 21-character prefix, a 27-character name and one parenthesis.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("DismissNotificationResponse")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): DismissNotificationResponse {
        // These locals hold the last value seen for each key. If a key is repeated, the later
        // value replaces the earlier one.
        var status: String? = null
        var data: DismissNotificationResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                // An explicit null for "data" throws here, before the nested adapter's result
                // could reach the constructor.
                1 -> data = dismissNotificationResponseDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // Both fields must have been seen. For {"status":"ok"} alone, missingProperty throws for
        // data.
        return DismissNotificationResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    /**
     * The value must be non-null. Writing nulls requires the nullSafe wrapper.
     */
    public override fun toJson(writer: JsonWriter, value: DismissNotificationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        dismissNotificationResponseDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
