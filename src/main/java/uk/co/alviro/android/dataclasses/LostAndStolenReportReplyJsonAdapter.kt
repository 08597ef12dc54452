/*
 * Converts a single-field JSON object to LostAndStolenReportReply and back, using a Boolean
 * adapter obtained from Moshi. The "cardReissued" field is required. An explicit null fails while
 * that value is read, and a missing field fails once the whole object has been consumed.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LostAndStolenReportReplyJsonAdapter(moshi: Moshi) :
    JsonAdapter<LostAndStolenReportReply>() {

  private val options: JsonReader.Options = JsonReader.Options.of("cardReissued")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class
      .java, emptySet(), "cardReissued")

  /**
   * 46 is the label's exact length: 21 prefix characters, 24 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("LostAndStolenReportReply")
          .append(')')
    }

  override fun fromJson(reader: JsonReader): LostAndStolenReportReply {
    reader.beginObject()
    var cardReissued: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cardReissued = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardReissued",
              "cardReissued", reader)
        }
      }
    }
    reader.endObject()
    return cardReissued?.let{
        LostAndStolenReportReply(it)
    } ?: throw Util.missingProperty("cardReissued", "cardReissued", reader)
  }

  override fun toJson(writer: JsonWriter,
                      value: LostAndStolenReportReply?) {
    // Writing a null reply fails here, so callers that need null output must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardReissued")
    booleanAdapter.toJson(writer, value.cardReissued)
    writer.endObject()
  }
}
