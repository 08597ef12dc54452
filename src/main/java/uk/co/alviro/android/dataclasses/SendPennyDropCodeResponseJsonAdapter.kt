/*
 * Parses and writes SendPennyDropCodeResponse as a JSON object with "state" and "subState". It has
 * the same shape as the OTP response, but subState is typed. Each value is converted by the
 * adapters Moshi supplies for SendPennyDropCodeResponseState and
 * SendPennyDropCodeResponseSubState. These are built once in the constructor and reused on every
 * call. fromJson needs a non-null state and accepts subState as absent or null, while toJson
 * writes both names every time.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendPennyDropCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SendPennyDropCodeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("state", "subState")

    private val sendPennyDropCodeResponseStateAdapter:
            JsonAdapter<SendPennyDropCodeResponseState> =
        moshi.adapter<SendPennyDropCodeResponseState>(
            SendPennyDropCodeResponseState::class.java,
            emptySet(), "state"
        )

    /**
     * Declared nullable so that a JSON null for subState is accepted and stored as null.
     */
    private val nullableSendPennyDropCodeResponseSubStateAdapter:
            JsonAdapter<SendPennyDropCodeResponseSubState?> =
        moshi.adapter<SendPennyDropCodeResponseSubState?>(
            SendPennyDropCodeResponseSubState::class.java, emptySet(),
            "subState"
        )

    override fun toString(): String {
        return StringBuilder(47)
            .append("GeneratedJsonAdapter(")
            .append("SendPennyDropCodeResponse")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): SendPennyDropCodeResponse {
        var state: SendPennyDropCodeResponseState? = null
        var subState: SendPennyDropCodeResponseSubState? = null
        reader.beginObject()
        // Key order in the input does not matter. Each branch only assigns its local variable, and
        // the object is built after endObject.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> state = sendPennyDropCodeResponseStateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("state", "state", reader)
                1 -> subState = nullableSendPennyDropCodeResponseSubStateAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Throws when the state key never appeared, even if subState was read.
        return SendPennyDropCodeResponse(
            state = state ?: throw Util.missingProperty("state", "state", reader),
            subState = subState
        )
    }

    override fun toJson(writer: JsonWriter, response: SendPennyDropCodeResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        sendPennyDropCodeResponseStateAdapter.toJson(writer, response.state)
        writer.name("subState")
        nullableSendPennyDropCodeResponseSubStateAdapter.toJson(writer, response.subState)
        writer.endObject()
    }
}
