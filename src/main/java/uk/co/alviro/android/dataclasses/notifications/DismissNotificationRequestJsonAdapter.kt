/*
 * Maps DismissNotificationRequest to and from a JSON object whose one required key, "id", holds a
 * string. fromJson skips any other keys and throws if "id" is null or absent. toJson writes only
 * that key.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DismissNotificationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DismissNotificationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    /**
     * 48 is the exact length: a 21-character prefix, a 26-character class name and one
     * parenthesis.
     */
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("DismissNotificationRequest")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): DismissNotificationRequest {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is consumed together with its value so the reader stays
                    // aligned. For {"x":[1],"id":"a"} the array is skipped and "a" is kept.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
            }
        }
        reader.endObject()
        // If "id" appeared more than once, the last value read is used here. If it never appeared,
        // missingProperty throws.
        return DismissNotificationRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value: DismissNotificationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
