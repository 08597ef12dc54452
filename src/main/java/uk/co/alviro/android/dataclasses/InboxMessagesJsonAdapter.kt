/*
 * Converts InboxMessages to and from a JSON object with six keys, picking a separate adapter for
 * each field's type and nullability. fromJson buffers every field in a nullable local, then checks
 * the required ones when it builds the object. Required fields reject both an explicit null and an
 * absent key, but the nullable fields accept either and stay null. toJson writes all six keys in
 * declaration order, handing null values to the nullable adapters.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InboxMessagesJsonAdapter(moshi: Moshi) : JsonAdapter<InboxMessages>() {

    /**
     * Branch numbers in fromJson follow this order: type 0, date 1, attachment 2, read 3, title 4,
     * message 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "date", "attachment",
            "read", "title", "message")

    /**
     * This adapter is shared by type and date, and a null from it is treated as an error in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableInboxAttachmentAdapter: JsonAdapter<InboxAttachment?> =
            moshi.adapter(InboxAttachment::class.java, emptySet(), "attachment")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "read")

    /**
     * This adapter is shared by title and message, and a null from it is kept as a valid value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The capacity 35 is 21 for the prefix, 13 for "InboxMessages" and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("InboxMessages").append(')')
    }

    override fun fromJson(reader: JsonReader): InboxMessages {
        var type: String? = null
        var date: String? = null
        var attachment: InboxAttachment? = null
        // read is held as Boolean? so an absent key can be told apart from false; a primitive
        // default would hide a missing field.
        var read: Boolean? = null
        var title: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    date = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("date", "date", reader)
                }
                // Nullable fields take null from the JSON directly, and if the key is missing they
                // keep their initial null.
                2 -> attachment = nullableInboxAttachmentAdapter.fromJson(reader)
                3 -> {
                    read = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("read", "read", reader)
                }
                4 -> title = nullableStringAdapter.fromJson(reader)
                5 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Trace: {"type":"t","date":"d","read":true} builds an entry whose attachment, title and
        // message are null. {"type":"t","date":"d"} throws on read, and {"read":null,...} throws
        // earlier, inside the loop.
        return InboxMessages(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                date = date ?: throw Util.missingProperty("date", "date", reader),
                attachment = attachment,
                read = read ?: throw Util.missingProperty("read", "read", reader),
                title = title,
                message = message
        )
    }

    /**
     * The object itself must be non-null, although its nullable fields may be null.
     */
    override fun toJson(writer: JsonWriter, value: InboxMessages?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("attachment")
        nullableInboxAttachmentAdapter.toJson(writer, value.attachment)
        writer.name("read")
        booleanAdapter.toJson(writer, value.read)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
