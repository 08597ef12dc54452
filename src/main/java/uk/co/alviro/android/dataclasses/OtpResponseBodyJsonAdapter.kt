/*
 * Turns a JSON object holding two Session values, boundToken and partBoundToken, into an
 * OtpResponseBody and back. fromJson walks the object's names and hands each known value to one
 * shared Session adapter. It builds the result only after the whole object is read, so both keys
 * must be present and non-null. toJson writes the two keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OtpResponseBodyJsonAdapter(moshi: Moshi) : JsonAdapter<OtpResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("boundToken", "partBoundToken")

  private val sessionAdapter: JsonAdapter<Session> = moshi.adapter(
      Session::class.java, emptySet(), "boundToken")

  override fun fromJson(reader: JsonReader): OtpResponseBody {
    var boundToken: Session? = null
    var partBoundToken: Session? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the order in options, and -1 means a name not listed there. A repeated
      // key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> boundToken = sessionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("boundToken", "boundToken", reader)
        1 -> partBoundToken = sessionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("partBoundToken", "partBoundToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that is still null here means its key never appeared, so missingProperty is raised
    // rather than unexpectedNull.
    return OtpResponseBody(
        boundToken = boundToken ?: throw Util.missingProperty("boundToken", "boundToken", reader),
        partBoundToken = partBoundToken ?: throw Util.missingProperty("partBoundToken",
        "partBoundToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OtpResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("boundToken")
    sessionAdapter.toJson(writer, value_.boundToken)
    writer.name("partBoundToken")
    sessionAdapter.toJson(writer, value_.partBoundToken)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length of the text: 21 for "GeneratedJsonAdapter(", 15 for the class
   * name and 1 for ")".
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("OtpResponseBody").append(')')
  }
}
