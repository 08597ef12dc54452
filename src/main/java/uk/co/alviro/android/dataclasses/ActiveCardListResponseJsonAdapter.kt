/*
 * Converts ActiveCardListResponse to and from a JSON object holding a status string and a nested
 * data object. Reading nests: the data value goes to the ActiveCardListData adapter, which reads
 * its own object and card list before control returns to this loop. Both fields must be present
 * and not null, and unknown fields are skipped. Writing follows the same nesting in reverse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActiveCardListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveCardListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status",
        "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "status")

    private val activeCardListDataAdapter: JsonAdapter<ActiveCardListData> =
        moshi.adapter(ActiveCardListData::class.java,
        emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(ActiveCardListResponse)"

    override fun fromJson(reader: JsonReader): ActiveCardListResponse {
        var status: String? = null
        var data: ActiveCardListData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                // The property name passed to error reports is data_, while the JSON name stays
                // data.
                1 -> data = this.activeCardListDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each missing field throws separately, and status is checked first, so a body lacking
        // both fields reports status.
        return ActiveCardListResponse(
            status ?: throw Util.missingProperty("status", "status", reader),
            data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ActiveCardListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        // Fields are always written status first and then data, whatever order they were read in.
        this.stringAdapter.toJson(writer, value.status)
        writer.name("data")
        this.activeCardListDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
