/*
 * Converts ChatAuthCodeData to and from a JSON object whose only known name is "code". Reading
 * skips any other names and throws if "code" is null or absent. Writing emits just that one name.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatAuthCodeDataJsonAdapter(moshi: Moshi) : JsonAdapter<ChatAuthCodeData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String = "GeneratedJsonAdapter(ChatAuthCodeData)"

    override fun fromJson(reader: JsonReader): ChatAuthCodeData {
        reader.beginObject()
        var code: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null "code" fails immediately, while a missing one fails only after endObject.
                // If "code" repeats, the last value wins.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor runs only once the object is fully read, so an error here leaves the
        // reader past the closing brace.
        return ChatAuthCodeData(
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, data: ChatAuthCodeData?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, data.code)
        writer.endObject()
    }
}
