/*
 * Reads and writes AlveRioResponseURL as a JSON object with one required string key, responseUrl.
 * fromJson scans every key, passes responseUrl to the String adapter obtained from Moshi, and
 * skips any other key along with its value. toJson emits that single field.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlveRioResponseURLJsonAdapter(moshi: Moshi) : JsonAdapter<AlveRioResponseURL>() {
    private val options: JsonReader.Options = JsonReader.Options.of("responseUrl")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "responseUrl")

    override fun toString(): String = "GeneratedJsonAdapter(AlveRioResponseURL)"

    override fun fromJson(reader: JsonReader): AlveRioResponseURL {
        reader.beginObject()
        var responseUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If responseUrl appears twice, the later value replaces the earlier one, and an
                // explicit null throws here instead of being stored.
                0 -> responseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseUrl", "responseUrl", reader)
            }
        }
        reader.endObject()
        // For example, {"url":"x"} only reaches the skip branch, so responseUrl stays null and a
        // missing-property error is thrown.
        if (responseUrl == null) throw Util.missingProperty("responseUrl", "responseUrl", reader)
        return AlveRioResponseURL(responseUrl)
    }

    override fun toJson(writer: JsonWriter, url: AlveRioResponseURL?) {
        if (url == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("responseUrl")
        stringAdapter.toJson(writer, url.responseUrl)
        writer.endObject()
    }
}
