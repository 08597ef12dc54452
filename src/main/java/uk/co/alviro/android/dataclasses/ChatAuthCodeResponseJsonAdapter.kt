/*
 * Converts ChatAuthCodeResponse to and from a JSON object with keys "status" and "data", using a
 * String adapter for status and a ChatAuthCodeData adapter for the nested object. fromJson
 * collects each field into a local, skips unknown keys and builds the response after the object
 * closes, while toJson writes both keys in fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatAuthCodeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatAuthCodeResponse>() {
  /**
   * selectName returns a key's position in this list, so 0 is status and 1 is data, matching the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val chatAuthCodeDataAdapter: JsonAdapter<ChatAuthCodeData> =
      moshi.adapter(ChatAuthCodeData::class.java, emptySet(), "data")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ChatAuthCodeResponse").append(')') }

  override fun fromJson(reader: JsonReader): ChatAuthCodeResponse {
    var status: String? = null
    var data_: ChatAuthCodeData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites its earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> data_ = chatAuthCodeDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the JSON leaves its local null and fails here, whereas a null returned by
    // an adapter already failed inside the loop.
    return ChatAuthCodeResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChatAuthCodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    chatAuthCodeDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
