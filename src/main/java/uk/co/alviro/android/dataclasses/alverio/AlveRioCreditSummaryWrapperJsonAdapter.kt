/*
 * Reads and writes AlveRioCreditSummaryWrapper as a JSON object with the keys status and data. The
 * data value goes to a nested adapter that Moshi supplies for AlveRioCreditSummaryResponse, so
 * that adapter's required-field checks run as part of this read. Both keys are required: a null
 * value fails at once, and a missing key fails after the object closes. Other keys are skipped.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlveRioCreditSummaryWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlveRioCreditSummaryWrapper>() {
    /**
     * Index 0 is status and 1 is data, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
        "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")

    private val alveRioCreditSummaryResponseAdapter:
            JsonAdapter<AlveRioCreditSummaryResponse> = moshi.adapter(AlveRioCreditSummaryResponse::class.java,
        emptySet(), "data")

    override fun toString(): String {
        return buildString(53) {
            append("GeneratedJsonAdapter(").append("AlveRioCreditSummaryWrapper")
                .append(')') }
    }

    override fun fromJson(reader: JsonReader): AlveRioCreditSummaryWrapper {
        reader.beginObject()

        var status: String? = null
        // The local is named data_, and the error calls pass data_ as the property name and data
        // as the JSON key.
        var data_: AlveRioCreditSummaryResponse? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                // Any error thrown inside the nested payload read, such as a missing reportDate,
                // propagates out of this call.
                1 -> data_ = alveRioCreditSummaryResponseAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        return AlveRioCreditSummaryWrapper(
            status = status ?: throw Util.missingProperty("status", "status",
                reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Writes status first, then the payload as a nested object through its own adapter.
     */
    override fun toJson(writer: JsonWriter, value: AlveRioCreditSummaryWrapper?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        alveRioCreditSummaryResponseAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
