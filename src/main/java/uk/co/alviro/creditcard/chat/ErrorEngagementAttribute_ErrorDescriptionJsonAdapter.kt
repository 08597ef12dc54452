/*
 * Reads and writes ErrorDescription as a JSON object with string keys "contextId" and "message",
 * sharing one String adapter for both. Reading skips unknown keys and rejects an explicit null for
 * either key. It also throws if either key is still absent after the object closes. Writing emits
 * both keys in that order.
 */
package uk.co.alviro.creditcard.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ErrorEngagementAttribute.ErrorDescription].
 */
public class ErrorEngagementAttribute_ErrorDescriptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ErrorEngagementAttribute.ErrorDescription>() {
  /**
   * selectName returns 0 for contextId and 1 for message, which must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contextId",
      "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contextId")

  override fun fromJson(reader: JsonReader): ErrorEngagementAttribute.ErrorDescription {
    var contextId: String? = null
    var message: String? = null
    reader.beginObject()
    // A key seen twice keeps its last value, since each branch simply reassigns the local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contextId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contextId",
            "contextId", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so a missing key is reported once the whole object
    // has been read; for example, {"message":"m"} fails on contextId.
    return ErrorEngagementAttribute.ErrorDescription(
        contextId = contextId ?: throw Util.missingProperty("contextId", "contextId", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ErrorEngagementAttribute.ErrorDescription?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contextId")
    stringAdapter.toJson(writer, value.contextId)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("ErrorEngagementAttribute.ErrorDescription").append(')') }
}
