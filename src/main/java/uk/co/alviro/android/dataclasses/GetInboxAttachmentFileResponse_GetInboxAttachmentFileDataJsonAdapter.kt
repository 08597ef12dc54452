/*
 * Reads and writes the nested attachment payload as a JSON object whose doctype and byteContent
 * keys both hold strings, with one string adapter from Moshi shared by both fields. Reading
 * accepts the keys in any order and skips unknown ones, and both keys are required and non-null.
 * Writing emits doctype then byteContent.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetInboxAttachmentFileResponse_GetInboxAttachmentFileDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetInboxAttachmentFileResponse.GetInboxAttachmentFileData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("doctype", "byteContent")

  /**
   * One adapter serves both keys because both are plain String with no qualifiers; the doctype
   * argument only names the field in lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "doctype")

  /**
   * 79 is the exact result length: the 21-character prefix, the 57-character nested name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(79) {
      append("GeneratedJsonAdapter(").append("GetInboxAttachmentFileResponse.GetInboxAttachmentFileData").append(')') }

  override fun fromJson(reader: JsonReader): GetInboxAttachmentFileResponse.GetInboxAttachmentFileData {
    var doctype: String? = null
    var byteContent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Either key given as JSON null throws here rather than being left for the missing-key
        // check below.
        0 -> doctype = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doctype", "doctype", reader)
        1 -> byteContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("byteContent", "byteContent",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetInboxAttachmentFileResponse.GetInboxAttachmentFileData(
        doctype = doctype ?: throw Util.missingProperty("doctype", "doctype", reader),
        byteContent = byteContent ?: throw Util.missingProperty("byteContent", "byteContent", reader)
    )
  }

  override fun toJson(writer: JsonWriter, data: GetInboxAttachmentFileResponse.GetInboxAttachmentFileData?) {
    if (data == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("doctype")
    stringAdapter.toJson(writer, data.doctype)
    writer.name("byteContent")
    stringAdapter.toJson(writer, data.byteContent)
    writer.endObject()
  }
}
