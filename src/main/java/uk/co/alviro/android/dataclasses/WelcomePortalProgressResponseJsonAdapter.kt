/*
 * Converts WelcomePortalProgressResponse to and from a JSON object with the keys "status" and
 * "data", using Moshi. When reading, each key is matched against a fixed option list: string
 * values go to a String adapter and the nested object goes to a WelcomeProgressData adapter. The
 * response is built only after the object closes. Writing emits both keys in the same fixed order.
 * Both delegate adapters are looked up once from the Moshi instance at construction and reused for
 * every call.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WelcomePortalProgressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelcomePortalProgressResponse>() {
    /**
     * The option indices follow this order: selectName returns 0 for "status", 1 for "data" and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "status"
    )

    private val welcomeProgressDataAdapter: JsonAdapter<WelcomeProgressData> =
        moshi.adapter(WelcomeProgressData::class.java, emptySet(), "data")

    /**
     * The capacity of 51 is the exact length of the result: 21 characters of prefix, 29 of type
     * name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("WelcomePortalProgressResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): WelcomePortalProgressResponse {
        reader.beginObject()

        var status: String? = null
        var data: WelcomeProgressData? = null

        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status", reader
                    )
                }

                1 -> {
                    data = welcomeProgressDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        // Fields are checked only after the whole object is read, so key order does not matter. A
        // key that never appeared throws a missing-property error naming it.
        return WelcomePortalProgressResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WelcomePortalProgressResponse?) {
        // A null value is refused rather than written as JSON null, so callers that need null
        // output must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        welcomeProgressDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
