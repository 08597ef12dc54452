/*
 * Turns an UpdateEmailRequest into a one-key JSON object and back. fromJson loops over the
 * object's names and matches each against options by position. It reads the value through a String
 * adapter fetched once from Moshi at construction, and builds the request only after endObject.
 * toJson writes the same key through that adapter. Reading rejects a null value or an absent key,
 * and writing rejects a null request.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateEmailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateEmailRequest>() {

    /**
     * selectName returns 0 for emailAddress and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("emailAddress")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "emailAddress")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UpdateEmailRequest" + ')'.toString()
    }

    override fun fromJson(reader: JsonReader): UpdateEmailRequest {
        var emailAddress: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so the next
                    // hasNext sees the following pair.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    emailAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "emailAddress", "emailAddress", reader
                    )
                }
            }
        }

        reader.endObject()

        // If the key repeats, the last value wins; if it never appears, no request is built.
        return UpdateEmailRequest(
            emailAddress = emailAddress ?: throw Util.missingProperty(
                "emailAddress", "emailAddress", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateEmailRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("emailAddress")
        stringAdapter.toJson(writer, value_.emailAddress)
        writer.endObject()
    }
}
