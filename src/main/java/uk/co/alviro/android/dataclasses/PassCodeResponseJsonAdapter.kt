/*
 * Converts PassCodeResponse to and from a JSON object through Moshi, with each field handled by an
 * adapter resolved once at construction. Reading matches names against a fixed option table and
 * keeps the last value seen for each name. It builds the object only after the closing brace.
 * Writing emits both names in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PassCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PassCodeResponse>() {
    /**
     * The order of these names sets the selectName results: 0 is state and 1 is subState, matching
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state", "subState")
    private val passCodeStateAdapter: JsonAdapter<PassCodeState> =
        moshi.adapter(PassCodeState::class.java, emptySet(), "state")
    private val nullablePassCodeSubStateAdapter = moshi.adapter<PassCodeSubState?>(
        PassCodeSubState::class.java,
        emptySet(),
        "subState"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(PassCodeResponse)"
    }

    override fun fromJson(reader: JsonReader): PassCodeResponse {
        var state: PassCodeState? = null
        var subState: PassCodeSubState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for state fails here at once, instead of reaching the
                // missing-property check after the loop.
                0 -> state = passCodeStateAdapter.fromJson(reader)
                    ?: throw unexpectedNull("state", "state", reader)
                // Null is accepted here, so an explicit null and an absent key both leave subState
                // null.
                1 -> subState = nullablePassCodeSubStateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped along with their values, so extra fields never
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // state must have been read; with no state key, missingProperty is thrown instead of
        // building the object.
        return PassCodeResponse(
            state = state ?: throw missingProperty("state", "state", reader),
            subState = subState
        )
    }

    override fun toJson(writer: JsonWriter, value_: PassCodeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        passCodeStateAdapter.toJson(writer, value_.state)
        writer.name("subState")
        nullablePassCodeSubStateAdapter.toJson(writer, value_.subState)
        writer.endObject()
    }
}
