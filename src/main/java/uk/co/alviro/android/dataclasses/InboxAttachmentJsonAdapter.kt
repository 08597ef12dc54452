/*
 * Converts JSON objects holding id, filesize and doctype into InboxAttachment and back using
 * Moshi. fromJson reads the keys in whatever order they appear into nullable locals and ignores
 * unknown names, then demands all three. toJson writes id, filesize and doctype in that order.
 * Each failure surfaces as a thrown exception built by the Util helpers, never as a partly filled
 * object.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InboxAttachmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InboxAttachment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "filesize", "doctype")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * filesize is read as a primitive double, so a JSON integer such as 2048 arrives as 2048.0.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "filesize")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("InboxAttachment").append(')')
    }

    override fun fromJson(reader: JsonReader): InboxAttachment {
        var id: String? = null
        var filesize: Double? = null
        var doctype: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> filesize = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filesize",
                    "filesize", reader)
                2 -> doctype = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doctype",
                    "doctype", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace before the required checks, so a missing key is
        // reported only after the whole object has been read.
        reader.endObject()
        return InboxAttachment(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            filesize = filesize ?: throw Util.missingProperty("filesize", "filesize", reader),
            doctype = doctype ?: throw Util.missingProperty("doctype", "doctype", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InboxAttachment?) {
        // Writing a null attachment needs the adapter wrapped with nullSafe, which writes a JSON
        // null instead of reaching this check.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("filesize")
        doubleAdapter.toJson(writer, value.filesize)
        writer.name("doctype")
        stringAdapter.toJson(writer, value.doctype)
        writer.endObject()
    }
}
