/*
 * Converts between JSON and GetInboxAttachmentFileResponse, reading the keys status and data in
 * any order and passing each value to a child adapter taken from the Moshi instance at
 * construction. The object is built only after the closing brace. Writing emits status then data
 * in that fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetInboxAttachmentFileResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetInboxAttachmentFileResponse>() {
  /**
   * selectName maps status to 0, data to 1 and any other key to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val getInboxAttachmentFileDataAdapter:
      JsonAdapter<GetInboxAttachmentFileResponse.GetInboxAttachmentFileData> =
      moshi.adapter(GetInboxAttachmentFileResponse.GetInboxAttachmentFileData::class.java,
      emptySet(), "data")

  /**
   * 52 is the exact result length: the 21-character prefix, the 30-character class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GetInboxAttachmentFileResponse").append(')') }

  override fun fromJson(reader: JsonReader): GetInboxAttachmentFileResponse {
    var status: String? = null
    var data: GetInboxAttachmentFileResponse.GetInboxAttachmentFileData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once, while a repeated key just overwrites the earlier value.
        0 -> status = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)
        1 -> data = getInboxAttachmentFileDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws only here, after the whole object is consumed; data_ is the property
    // name used in that message.
    return GetInboxAttachmentFileResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: GetInboxAttachmentFileResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, response.status)
    writer.name("data")
    getInboxAttachmentFileDataAdapter.toJson(writer, response.data)
    writer.endObject()
  }
}
