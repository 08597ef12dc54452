/*
 * Reads and writes ValidatePennyDropCodeResponse as a JSON object with keys state and subState,
 * handing each value to an adapter Moshi supplies for its type. fromJson collects both fields in
 * locals while scanning keys in any order. It then builds the response, failing if state is null
 * or never appears. subState stays null when its key is absent or null. toJson emits both names in
 * a fixed order, state first.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidatePennyDropCodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidatePennyDropCodeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("state", "subState")

    private val validatePennyDropCodeResponseStateAdapter: JsonAdapter<ValidatePennyDropCodeResponseState> =
        moshi.adapter(ValidatePennyDropCodeResponseState::class.java, setOf(), "state")

    private val nullableValidatePennyDropCodeResponseSubStateAdapter: JsonAdapter<ValidatePennyDropCodeResponseSubState?> =
        moshi.adapter(ValidatePennyDropCodeResponseSubState::class.java, setOf(), "subState")

    /**
     * Capacity 51 is 21 for the prefix, 29 for the class name and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ValidatePennyDropCodeResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidatePennyDropCodeResponse {
        var state: ValidatePennyDropCodeResponseState? = null
        var subState: ValidatePennyDropCodeResponseSubState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    state = validatePennyDropCodeResponseStateAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("state", "state", reader)

                }
                // There is no null check here, so a JSON null leaves subState null, just as a
                // missing key does.
                1 -> {
                    subState = nullableValidatePennyDropCodeResponseSubStateAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidatePennyDropCodeResponse(
            state = state ?: throw Util.missingProperty("state", "state", reader),
            subState = subState
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValidatePennyDropCodeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        validatePennyDropCodeResponseStateAdapter.toJson(writer, value_.state)
        // When subState is null and the writer does not serialize nulls, JsonWriter drops this
        // pending name, so the key is left out.
        writer.name("subState")
        nullableValidatePennyDropCodeResponseSubStateAdapter.toJson(writer, value_.subState)
        writer.endObject()
    }
}
