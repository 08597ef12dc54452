/*
 * Converts KeyValueRequestPair to and from a JSON object whose keys are the capitalised names Key
 * and Value. Options match those JSON names, while error messages report the Kotlin-side name
 * first and the JSON name second. Both fields share one String adapter and must be present and
 * non-null. toJson writes Key and then Value.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KeyValueRequestPairJsonAdapter(moshi: Moshi) :
    JsonAdapter<KeyValueRequestPair>() {

    /**
     * Matching is exact, so {"key":"a","Value":"b"} treats key as unknown, skips it, and then
     * fails for a missing Key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Key", "Value")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * 41 is 21 for the prefix, 19 for "KeyValueRequestPair" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("KeyValueRequestPair").append(')')
    }

    override fun fromJson(reader: JsonReader): KeyValueRequestPair {
        var key: String? = null
        // The local is called value_ so it stays distinct from the value parameter name used in
        // toJson.
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("key", "Key", reader)
                }
                1 -> {
                    // The error here cites the JSON name Value, which is the key a caller sees in
                    // the payload.
                    value_ = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("value__", "Value", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both locals must be set by now; when a key appears twice, the last value read wins.
        return KeyValueRequestPair(
                key = key ?: throw Util.missingProperty("key", "Key", reader),
                value = value_ ?: throw Util.missingProperty("value__", "Value", reader)
        )
    }

    /**
     * Null input throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: KeyValueRequestPair?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The JSON names are written with capitals to match what fromJson expects, so output from
        // toJson reads back unchanged.
        writer.name("Key")
        stringAdapter.toJson(writer, value.key)
        writer.name("Value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
