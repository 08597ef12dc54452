/*
 * Converts StatementDateResponse to and from a JSON object holding a status string and a data
 * array. The list adapter is built from a parameterized List<StatementDate> type, and Moshi
 * decodes each element through the adapter it finds for StatementDate. fromJson accepts the keys
 * in any order and ignores other names. Both keys must be present and non-null. toJson writes
 * status, then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StatementDateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StatementDateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Types.newParameterizedType keeps the element type, which List::class.java alone would lose to
   * erasure.
   */
  private val listOfStatementDateAdapter: JsonAdapter<List<StatementDate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StatementDate::class.java),
      emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(StatementDateResponse)"

  override fun fromJson(reader: JsonReader): StatementDateResponse {
    var status: String? = null
    var data: List<StatementDate>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("status", "status", reader)
        }
        1 -> {
          data = listOfStatementDateAdapter.fromJson(reader) ?: throw
              // An empty array yields an empty list and passes, and only a null array throws.
              Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StatementDateResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StatementDateResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("data")
    listOfStatementDateAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
