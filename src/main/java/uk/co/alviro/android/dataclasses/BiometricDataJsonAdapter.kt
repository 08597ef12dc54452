/*
 * Converts BiometricData to and from JSON with Moshi. It reads only the isSuccessful key through a
 * primitive boolean adapter and skips every other key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BiometricDataJsonAdapter(moshi: Moshi) : JsonAdapter<BiometricData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isSuccessful")

    /**
     * javaPrimitiveType is non-null for Boolean on the JVM, so the !! cannot fail here.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isSuccessful"
    )

    override fun toString(): String {
        // 35 is the exact length: a 21-character prefix, a 13-character class name and the closing
        // bracket.
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("BiometricData")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): BiometricData {
        var isSuccessful: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for isSuccessful fails immediately instead of defaulting to
                    // false.
                    isSuccessful = (booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSuccessful",
                        "isSuccessful",
                        reader
                    )
                            )
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the missing-property error is thrown after endObject, so the
        // whole object has already been consumed.
        return BiometricData(
            isSuccessful = isSuccessful ?: throw Util.missingProperty(
                "isSuccessful",
                "isSuccessful",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, data_: BiometricData?) {
        // Writing null is refused; the message points callers to nullSafe to allow it.
        if (data_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isSuccessful")
        booleanAdapter.toJson(writer, data_.isSuccessful)
        writer.endObject()
    }
}
