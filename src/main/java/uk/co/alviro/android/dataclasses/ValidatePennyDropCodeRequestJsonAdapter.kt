/*
 * Converts ValidatePennyDropCodeRequest to and from a JSON object holding one string field, code.
 * fromJson walks the object's names through options, skips unknown ones, and requires code to be
 * present and non-null. toJson writes exactly that one field. Both directions use the single
 * String adapter obtained from the Moshi instance passed in.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidatePennyDropCodeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidatePennyDropCodeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "code")

    /**
     * Capacity 50 is 21 for the prefix, 28 for the class name and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ValidatePennyDropCodeRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidatePennyDropCodeRequest {
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is code, and -1 is any other name; a repeated code key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("code", "code", reader)

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidatePennyDropCodeRequest(
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValidatePennyDropCodeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
