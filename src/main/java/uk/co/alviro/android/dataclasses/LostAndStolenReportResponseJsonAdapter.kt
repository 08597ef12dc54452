/*
 * Converts LostAndStolenReportResponse to and from a JSON object with the keys "status" and
 * "data", handing each value to an adapter taken from the Moshi instance given to the constructor.
 * fromJson reads the keys one at a time, keeps the last value seen for each known key and skips
 * unknown keys. It builds the response only after the object closes, so a missing key, or a null
 * under a known key, ends in an exception. toJson writes both keys in a fixed order and rejects a
 * null response.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LostAndStolenReportResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LostAndStolenReportResponse>() {

    /**
     * The order here sets what selectName returns: 0 for "status", 1 for "data" and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")

    private val lostAndStolenReportReplyAdapter: JsonAdapter<LostAndStolenReportReply>
            = moshi.adapter(LostAndStolenReportReply::class.java,
            emptySet(), "data")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "LostAndStolenReportResponse" + ')'
    }

    override fun fromJson(reader: JsonReader): LostAndStolenReportResponse {
        reader.beginObject()
        var status: String? = null
        var data: LostAndStolenReportReply? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status",
                    reader)
                // The reply adapter decodes the whole nested object; a JSON null here throws
                // instead of leaving data unset.
                1 -> data = lostAndStolenReportReplyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LostAndStolenReportResponse(
                status ?: throw Util.missingProperty("status", "status", reader),
                data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LostAndStolenReportResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        lostAndStolenReportReplyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
