/*
 * Converts PennyDropBusinessErrorData to and from JSON through Moshi without reflection. fromJson
 * walks one object, matching each key by its index in options and passing the value to a String or
 * Int adapter taken from the Moshi instance at construction. toJson writes the three keys in a
 * fixed order. The options list, the when branches in fromJson and the constructor call must stay
 * aligned by position, or values land in the wrong property.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PennyDropBusinessErrorDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PennyDropBusinessErrorData>() {
  /**
   * The index of each name here is what selectName returns: 0 for status, 1 for errorCode, 2 for
   * errorMessage, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "errorCode", "errorMessage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "errorCode")

  override fun fromJson(reader: JsonReader): PennyDropBusinessErrorData {
    // Each local stays null until its key is read, so a key that never appears can be told apart
    // from a bad one; an explicit JSON null fails at once through unexpectedNull.
    var status: String? = null
    var errorCode: Int? = null
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        1 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
            "errorCode", reader)
        2 -> errorMessage = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("errorMessage", "errorMessage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local still null here means its key never appeared, which raises missingProperty; if a key
    // repeats, its last value wins.
    return PennyDropBusinessErrorData(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader),
        errorMessage = errorMessage ?: throw Util.missingProperty("errorMessage", "errorMessage",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PennyDropBusinessErrorData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("errorCode")
    intAdapter.toJson(writer, value.errorCode)
    writer.name("errorMessage")
    stringAdapter.toJson(writer, value.errorMessage)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PennyDropBusinessErrorData").append(')')
    }
}
