/*
 * Reads and writes UpdateDirectDebitRequest as a JSON object whose one recognised key holds the
 * nested data, which is passed to the UpdateDirectDebitData adapter that Moshi supplies. Reading
 * skips any other key and requires the nested object to be present and non-null; writing produces
 * exactly that one key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateDirectDebitRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDirectDebitRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("updateDirectDebitData")

    private val updateDirectDebitDataAdapter: JsonAdapter<UpdateDirectDebitData> = moshi.adapter(UpdateDirectDebitData::class.java, emptySet(), "updateDirectDebitData")

    /**
     * Capacity 46 equals 21 prefix characters plus 24 for the type name plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UpdateDirectDebitRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateDirectDebitRequest {
        reader.beginObject()
        var updateDirectDebitData: UpdateDirectDebitData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> updateDirectDebitData = updateDirectDebitDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateDirectDebitData", "updateDirectDebitData", reader)
            }
        }
        reader.endObject()
        // Checked only after endObject, so input such as an empty object {} fails here with a
        // missing-property error rather than inside the loop.
        return UpdateDirectDebitRequest(
                updateDirectDebitData = updateDirectDebitData ?: throw Util.missingProperty("updateDirectDebitData", "updateDirectDebitData", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateDirectDebitRequest?) {
        // Null is rejected rather than written as JSON null; a caller wanting null output must use
        // the nullSafe() wrapper of this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateDirectDebitData")
        updateDirectDebitDataAdapter.toJson(writer, value.updateDirectDebitData)
        writer.endObject()
    }
}
