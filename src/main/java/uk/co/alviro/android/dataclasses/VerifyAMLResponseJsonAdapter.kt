/*
 * Maps VerifyAMLResponse to and from a JSON object with a required state and an optional subState.
 * It uses the Moshi adapters for VerifyOTPResponseState and VerifyOTPResponseSubState. fromJson
 * accepts the keys in any order and ignores unknown keys. It throws a JsonDataException when state
 * is null or absent. toJson writes state, then subState.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyAMLResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyAMLResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("state", "subState")

    private val verifyOTPResponseStateAdapter: JsonAdapter<VerifyOTPResponseState> =
        moshi.adapter(VerifyOTPResponseState::class.java, setOf(), "state")

    private val nullableVerifyOTPResponseSubStateAdapter: JsonAdapter<VerifyOTPResponseSubState?> =
        moshi.adapter(VerifyOTPResponseSubState::class.java, setOf(), "subState")

    /**
     * Capacity 39 is 21 for the prefix, 17 for VerifyAMLResponse and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("VerifyAMLResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): VerifyAMLResponse {
        var state: VerifyOTPResponseState? = null
        var subState: VerifyOTPResponseSubState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The state adapter returns null for a JSON null, which becomes an error
                    // naming state and the reader's path.
                    state = verifyOTPResponseStateAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("state", "state", reader)

                }
                1 -> {
                    subState = nullableVerifyOTPResponseSubStateAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // hasNext is false at the closing brace, so endObject must consume it before the response
        // is built or the next value is read.
        reader.endObject()
        return VerifyAMLResponse(
            state = state ?: throw Util.missingProperty("state", "state", reader),
            subState = subState
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyAMLResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        verifyOTPResponseStateAdapter.toJson(writer, value_.state)
        writer.name("subState")
        nullableVerifyOTPResponseSubStateAdapter.toJson(writer, value_.subState)
        writer.endObject()
    }
}
