/*
 * Converts between JSON and GetInboxMessagesResponse. The status value is read as a string, and
 * data is read as an array handed to a list adapter that Moshi resolves for InboxMessages
 * elements. Keys may come in any order, unknown keys are skipped, and both keys must be present
 * and non-null. Writing emits status then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetInboxMessagesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetInboxMessagesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi picks an adapter for a List of
   * InboxMessages rather than a raw list.
   */
  private val listOfInboxMessagesAdapter: JsonAdapter<List<InboxMessages>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InboxMessages::class.java),
      emptySet(), "data")

  /**
   * 46 equals the exact result length: the 21-character prefix, the 24-character class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GetInboxMessagesResponse").append(')') }

  override fun fromJson(reader: JsonReader): GetInboxMessagesResponse {
    var status: String? = null
    var data: List<InboxMessages>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)
        // An empty array is accepted and yields an empty list; only a JSON null throws.
        1 -> data = listOfInboxMessagesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetInboxMessagesResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: GetInboxMessagesResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, response.status)
    writer.name("data")
    listOfInboxMessagesAdapter.toJson(writer, response.data)
    writer.endObject()
  }
}
