/*
 * Maps StatementDate to and from a flat JSON object of four string fields. One String adapter,
 * resolved from Moshi in the constructor, serves all four properties. fromJson stores each field
 * in a nullable local as names arrive in any order and skips unknown names. After endObject it
 * requires all four to be set. toJson emits the four names in declaration order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatementDateJsonAdapter(moshi: Moshi) : JsonAdapter<StatementDate>() {
  /**
   * The position of each name here is the branch number used in fromJson, so adding or reordering
   * names means updating the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statementId", "occurenceId",
      "startDate", "statementDate")

  /**
   * The "statementId" argument only names the field in Moshi's error messages, and the same
   * adapter is reused for the other three strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "statementId")

  override fun toString(): String = "GeneratedJsonAdapter(StatementDate)"

  override fun fromJson(reader: JsonReader): StatementDate {
    var statementId: String? = null
    var occurenceId: String? = null
    var startDate: String? = null
    var statementDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required string throws JsonDataException at once, so {"statementId":
          // null} fails here rather than at construction.
          statementId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("statementId", "statementId", reader)
        }
        1 -> {
          occurenceId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("occurenceId", "occurenceId", reader)
        }
        2 -> {
          startDate = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("startDate", "startDate", reader)
        }
        3 -> {
          statementDate = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("statementDate", "statementDate", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null and construction throws, so an object
    // with only statementId, occurenceId and startDate reports statementDate as missing.
    return StatementDate(
        statementId = statementId ?: throw Util.missingProperty("statementId", "statementId",
            reader),
        occurenceId = occurenceId ?: throw Util.missingProperty("occurenceId", "occurenceId",
            reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        statementDate = statementDate ?: throw Util.missingProperty("statementDate",
            "statementDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StatementDate?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statementId")
    stringAdapter.toJson(writer, value.statementId)
    writer.name("occurenceId")
    stringAdapter.toJson(writer, value.occurenceId)
    writer.name("startDate")
    stringAdapter.toJson(writer, value.startDate)
    writer.name("statementDate")
    stringAdapter.toJson(writer, value.statementDate)
    writer.endObject()
  }
}
