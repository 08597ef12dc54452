/*
 * Converts ApplicationRequest to and from a two-key JSON object with Moshi, using a string adapter
 * and a Boolean adapter fetched at construction. fromJson reads keys into nullable locals, skips
 * unknown ones and fails if either key is absent or null; toJson writes verificationId, then ucli.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Maps dalsaLioVerificationID to the JSON key verificationId. Errors report both the property
 * name and the key.
 */
class ApplicationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicationRequest>() {
    /**
     * Index 0 matches verificationId, the JSON key, not the property name; a body that sends
     * dalsaLioVerificationID has that key skipped as unknown and then fails as missing.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("verificationId", "ucli")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "dalsaLioVerificationID")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "ucli")

    /**
     * 40 is a 21-character prefix, plus the 18-character type name, plus the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ApplicationRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ApplicationRequest {
        reader.beginObject()
        var dalsaLioVerificationID: String? = null
        var ucli: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dalsaLioVerificationID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dalsaLioVerificationID", "verificationId", reader)

                // ucli has no default, so a body without it, or with ucli set to null, is rejected
                // rather than read as false.
                1 -> ucli = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ucli", "ucli", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApplicationRequest(
            dalsaLioVerificationID = dalsaLioVerificationID ?: throw
                    Util.missingProperty("dalsaLioVerificationID", "verificationId", reader),
            ucli = ucli ?: throw Util.missingProperty("ucli", "ucli", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApplicationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("verificationId")
        stringAdapter.toJson(writer, value_.dalsaLioVerificationID)
        writer.name("ucli")
        booleanAdapter.toJson(writer, value_.ucli)
        writer.endObject()
    }
}
