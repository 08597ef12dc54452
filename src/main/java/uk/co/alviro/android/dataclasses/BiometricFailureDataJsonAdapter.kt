/*
 * Converts BiometricFailureData to and from JSON with Moshi. fromJson keeps only the brand key and
 * rejects a null or missing brand. toJson writes brand as the object's only key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class BiometricFailureDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BiometricFailureData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("brand")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "brand")

    /**
     * 42 = a 21-character prefix + a 20-character class name + 1 closing bracket.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("BiometricFailureData")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BiometricFailureData {
        var brand: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unrecognised keys return -1 and both their name and value are skipped, so extra
            // fields in the payload are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> brand = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("brand", "brand", reader)
            }
        }

        reader.endObject()

        // A brand key that never appeared is reported only here, after endObject.
        return BiometricFailureData(
            brand = brand ?: throw Util.missingProperty("brand", "brand", reader)
        )
    }

    /**
     * Null input throws NullPointerException with this message.
     */
    override fun toJson(writer: JsonWriter, data_: BiometricFailureData?): Unit = Objects.requireNonNull<BiometricFailureData>(data_, "value_ was null! Wrap in .nullSafe() to write nullable values."
                ).run {
        writer.beginObject()
        writer.name("brand")
        stringAdapter.toJson(writer, brand)
        writer.endObject()
    }
}
