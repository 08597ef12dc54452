/*
 * Converts SetPasscodeRequest to and from a JSON object with the keys userId and passCode.
 * fromJson reads the keys in any order, skips unknown ones and builds the request once the object
 * closes. toJson writes both keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetPasscodeRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SetPasscodeRequest>() {
    /**
     * selectName returns 0 for userId and 1 for passCode, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId",
            "passCode")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "passCode")

    /**
     * 40 is the exact length: 21 for the prefix, 18 for SetPasscodeRequest and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SetPasscodeRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SetPasscodeRequest {
        var userId: String? = null
        var passCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // userId accepts JSON null and stays null when the key is missing.
                    userId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // A null passCode throws here, while an absent one throws missingProperty
                    // after endObject. A repeated key keeps the last value.
                    passCode = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("passCode", "passCode", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SetPasscodeRequest(
                userId,
                passCode ?: throw Util.missingProperty("passCode", "passCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SetPasscodeRequest?) {
	if (value_ == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}
        writer.beginObject()
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("passCode")
        stringAdapter.toJson(writer, value_.passCode)
        writer.endObject()
    }
}
