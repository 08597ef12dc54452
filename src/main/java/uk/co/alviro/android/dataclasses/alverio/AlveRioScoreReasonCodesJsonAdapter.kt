/*
 * Converts between AlveRioScoreReasonCodes and a JSON object with the keys "code", "positive" and
 * "message". One String adapter serves both text fields, and a separate adapter handles the
 * boolean. fromJson fills three nullable locals in whatever order the keys arrive, skips unknown
 * keys, and then requires all three. toJson writes the fields in declaration order.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlveRioScoreReasonCodesJsonAdapter(moshi: Moshi) : JsonAdapter<AlveRioScoreReasonCodes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "positive", "message")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * This is looked up with the primitive boolean class rather than the boxed one, so the JSON
     * value is read as a plain true or false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "positive")

    override fun toString(): String = "GeneratedJsonAdapter(AlveRioScoreReasonCodes)"

    override fun fromJson(reader: JsonReader): AlveRioScoreReasonCodes {
        reader.beginObject()
        var code: String? = null
        var positive: Boolean? = null
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                // A literal JSON null for positive is not treated as false; it is rejected in the
                // same way as a null string field.
                1 -> positive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positive", "positive", reader)
                2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
            }
        }
        reader.endObject()
        if (code == null) throw Util.missingProperty("code", "code", reader)
        // No default is applied, so {"code":"A","message":"m"} without positive fails instead of
        // producing false.
        if (positive == null) throw Util.missingProperty("positive", "positive", reader)
        if (message == null) throw Util.missingProperty("message", "message", reader)
        return AlveRioScoreReasonCodes(code, positive, message)
    }

    override fun toJson(writer: JsonWriter, codes: AlveRioScoreReasonCodes?) {
        if (codes == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, codes.code)
        writer.name("positive")
        booleanAdapter.toJson(writer, codes.positive)
        writer.name("message")
        stringAdapter.toJson(writer, codes.message)
        writer.endObject()
    }
}
