/*
 * Moshi adapter that reads and writes RefreshAcquisitionTokenResponse as an object with one key.
 * fromJson ignores any other keys and rejects an explicit null state at once. After closing the
 * object it fails if state never appeared.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshAcquisitionTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshAcquisitionTokenResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("state")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "state")
    
    /**
     * 53 is the exact length of the text: 21 for "GeneratedJsonAdapter(", 31 for the class name
     * and 1 for the closing bracket.
     */
    override fun toString(): String = StringBuilder(53)
        .append("GeneratedJsonAdapter(").append("RefreshAcquisitionTokenResponse").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): RefreshAcquisitionTokenResponse {
        reader.beginObject()

        var state: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If state appears more than once, it is read again each time and the last
                    // value is kept.
                    state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                }
            }
        }

        reader.endObject()
        // For example, {} or {"other":1} reaches this point and fails with a missing-property
        // error.
        if (state == null) {
            throw Util.missingProperty("state", "state", reader)
        }
        return RefreshAcquisitionTokenResponse(state)
    }

    /**
     * Writes an object with only the state key; a null top-level value throws instead.
     */
    override fun toJson(writer: JsonWriter, value: RefreshAcquisitionTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.endObject()
    }
}
