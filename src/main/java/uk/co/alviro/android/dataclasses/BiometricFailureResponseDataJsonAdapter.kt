/*
 * Reads and writes the JSON object for BiometricFailureResponseData, whose single key
 * "remainingAttempts" maps to a nullable count. fromJson fills a local while walking the keys and
 * builds the object only after endObject, and toJson writes the same key back.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BiometricFailureResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<BiometricFailureResponseData>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("remainingAttempts")

    /**
     * The boxed Integer type lets a JSON null or an absent key both leave the count null instead
     * of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "remainingAttempts")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("BiometricFailureResponseData").append(')')
    }

    override fun fromJson(reader: JsonReader): BiometricFailureResponseData {
        var remainingAttempts: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> remainingAttempts = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys, e.g. "extra" in {"remainingAttempts":2,"extra":true}, are
                    // skipped by name and value, so the result still holds 2.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BiometricFailureResponseData(
            remainingAttempts = remainingAttempts,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BiometricFailureResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remainingAttempts")
        nullableIntAdapter.toJson(writer, value_.remainingAttempts)
        writer.endObject()
    }
}
