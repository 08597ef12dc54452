/*
 * Reads and writes ApplicantPostResponse as a JSON object with Moshi, using a string adapter and a
 * nullable string adapter obtained once at construction. fromJson collects the three keys into
 * locals, skipping unknown ones, then builds the object; state and analyticsIdentifier must be
 * present and non-null, while subState may be absent or null. toJson writes the keys in the same
 * fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplicantPostResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicantPostResponse>() {
    /**
     * Positions 0, 1 and 2 here are the branch numbers in fromJson, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state",
            "subState", "analyticsIdentifier")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "state")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "subState")

    /**
     * 43 is a 21-character prefix, plus the 21-character type name, plus the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ApplicantPostResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ApplicantPostResponse {
        reader.beginObject()
        var state: String? = null
        var subState: String? = null
        var analyticsIdentifier: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                            "state", reader)

                1 -> subState = nullableStringAdapter.fromJson(reader)
                // Unlike in the login reply, analyticsIdentifier is non-null here, so it goes
                // through stringAdapter and an explicit JSON null throws.
                2 -> analyticsIdentifier = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("analyticsIdentifier", "analyticsIdentifier", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApplicantPostResponse(
            state = state ?: throw Util.missingProperty("state", "state", reader),
            subState = subState,
            analyticsIdentifier = analyticsIdentifier ?: throw
                    Util.missingProperty("analyticsIdentifier", "analyticsIdentifier", reader)
        )
    }

    /**
     * Throws on a null value instead of writing JSON null; callers that need null support must
     * wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ApplicantPostResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("subState")
        nullableStringAdapter.toJson(writer, value_.subState)
        writer.name("analyticsIdentifier")
        stringAdapter.toJson(writer, value_.analyticsIdentifier)
        writer.endObject()
    }
}
