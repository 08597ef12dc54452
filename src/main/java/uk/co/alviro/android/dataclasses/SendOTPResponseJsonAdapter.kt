/*
 * Reads and writes SendOTPResponse as a JSON object with the keys "state" and "subState" through
 * Moshi. fromJson walks the object once, matches each key against the precomputed options and
 * hands its value to the state adapter or the nullable string adapter. toJson always writes both
 * keys in the same order. state is required and must be non-null, while subState may be missing or
 * null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendOTPResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SendOTPResponse>() {
    /**
     * Each name's index in this list is the branch number used in the when inside fromJson, so the
     * two orders must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state", "subState")

    private val sendOTPResponseStateAdapter: JsonAdapter<SendOTPResponseState> =
        moshi.adapter<SendOTPResponseState>(
            SendOTPResponseState::class.java,
            emptySet(), "state"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java, emptySet(),
            "subState"
        )

    override fun toString(): String {
        return StringBuilder(37)
            .append("GeneratedJsonAdapter(")
            .append("SendOTPResponse")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): SendOTPResponse {
        var state: SendOTPResponseState? = null
        var subState: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1, and the key and its value are skipped together. If a key
            // repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here is rejected at once. An absent state key is caught separately
                // after the loop.
                0 -> state = sendOTPResponseStateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("state", "state", reader)
                1 -> subState = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SendOTPResponse(
            state = state ?: throw Util.missingProperty("state", "state", reader),
            subState = subState
        )
    }

    override fun toJson(writer: JsonWriter, response: SendOTPResponse?) {
        if (response == null) {
            // A null response is refused; wrap the adapter with nullSafe() to write a JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        sendOTPResponseStateAdapter.toJson(writer, response.state)
        writer.name("subState")
        nullableStringAdapter.toJson(writer, response.subState)
        writer.endObject()
    }
}
