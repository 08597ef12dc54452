/*
 * Converts DismissNotificationResponseData to and from a JSON object holding one required boolean,
 * "dismissed". Reading stores the value in a nullable local so that an absent key can be told
 * apart from false. The value is then required before the result is built. Writing always emits
 * the key with the stored value.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DismissNotificationResponseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DismissNotificationResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dismissed")

    // Boolean::class.java is the primitive boolean type
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "dismissed"
    )

    /**
     * 53 equals the output length: a 21-character prefix, a 31-character class name and one
     * parenthesis.
     */
    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("DismissNotificationResponseData")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): DismissNotificationResponseData {
        // This stays null until the key is read. {"dismissed":false} gives false, while {} reaches
        // missingProperty after the loop.
        var dismissed: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here is rejected with an exception, never read as false.
                0 -> dismissed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "dismissed", "dismissed", reader)
            }
        }
        reader.endObject()
        return DismissNotificationResponseData(
            dismissed = dismissed ?: throw Util.missingProperty("dismissed", "dismissed", reader),
        )
    }

    /**
     * A null argument throws at once. Callers must wrap this adapter with nullSafe to write nulls.
     */
    public override fun toJson(writer: JsonWriter, value: DismissNotificationResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dismissed")
        booleanAdapter.toJson(writer, value.dismissed)
        writer.endObject()
    }
}
