/*
 * Maps BiometricInput to and from a JSON object with string keys "deviceId" and "brand", sharing
 * one String adapter for both. fromJson accepts the keys in any order, skips others, and builds
 * the object only after both are known; toJson writes deviceId, then brand.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BiometricInputJsonAdapter(moshi: Moshi) : JsonAdapter<BiometricInput>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("deviceId", "brand")

    /**
     * Moshi's String adapter serves both fields; the "deviceId" argument only names the field in
     * its messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BiometricInput").append(')')
    }

    override fun fromJson(reader: JsonReader): BiometricInput {
        var deviceId: String? = null
        var brand: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null such as {"deviceId":null} fails immediately rather than waiting for
                // the missing-property check.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceId",
                    "deviceId",
                    reader
                )
                1 -> brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "brand",
                    "brand",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object lacking brand, e.g. {"deviceId":"a1"}, throws here naming brand.
        return BiometricInput(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            brand = brand ?: throw Util.missingProperty("brand", "brand", reader)
        )
    }

    override fun toJson(writer: JsonWriter, input: BiometricInput?) {
        // Null values are refused outright; wrapping the adapter with nullSafe() writes them as
        // JSON null.
        if (input == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, input.deviceId)
        writer.name("brand")
        stringAdapter.toJson(writer, input.brand)
        writer.endObject()
    }
}
