/*
 * Converts InboxAttachmentRequest to and from a JSON object with the keys documentId and doctype,
 * using one shared String adapter for both fields. fromJson collects each field into a nullable
 * local while it walks the object, then builds the data class once the object is closed. A field
 * that is present but null fails at once, and a field that never appears fails at construction.
 * toJson always writes both keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InboxAttachmentRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<InboxAttachmentRequest>() {

    /**
     * The index of each name here is the branch number matched in fromJson, so reordering this
     * list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("documentId", "doctype")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "documentId")

    /**
     * The capacity of 44 is the exact length of "GeneratedJsonAdapter(" (21),
     * "InboxAttachmentRequest" (22) and ")" (1).
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("InboxAttachmentRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): InboxAttachmentRequest {
        var documentId: String? = null
        var doctype: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of an exact name match from options, or -1 for any
            // other key.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here rather than waiting for the
                    // missing-property check, so the error names the null value.
                    documentId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("documentId", "documentId", reader)
                }
                1 -> {
                    doctype = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("doctype", "doctype", reader)
                }
                -1 -> {
                    // Unknown keys are consumed name and value together, so the loop stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null at this point means the key never appeared, for example
        // {"documentId":"a"} fails on doctype.
        return InboxAttachmentRequest(
                documentId = documentId ?: throw Util.missingProperty("documentId", "documentId",
                        reader),
                doctype = doctype ?: throw Util.missingProperty("doctype", "doctype", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers that need null go through
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: InboxAttachmentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("documentId")
        stringAdapter.toJson(writer, value.documentId)
        writer.name("doctype")
        stringAdapter.toJson(writer, value.doctype)
        writer.endObject()
    }
}
