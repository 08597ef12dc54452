/*
 * Converts StatementOverviewResponse to and from JSON and hands the nested data object to a
 * StatementOverview adapter from the same Moshi instance. Parsing accepts the two names in any
 * order and skips any others. Both names must be present and non-null, otherwise parsing throws.
 * Writing emits status first and then data, and a null value is refused.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatementOverviewResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<StatementOverviewResponse>() {
  /**
   * Index 0 is status and index 1 is data, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "status")

  private val statementOverviewAdapter: JsonAdapter<StatementOverview> =
      moshi.adapter(StatementOverview::class.java, emptySet(), "data")

  /**
   * Capacity 47 is 21 for the prefix, 25 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("StatementOverviewResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): StatementOverviewResponse {
    reader.beginObject()
    var status: String? = null
    var data: StatementOverview? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        // The delegate parses the whole nested object, so its own missing-field or null errors
        // surface from this call.
        1 -> data = statementOverviewAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run after endObject, so a response lacking data fails only once the entire
    // object has been consumed.
    return StatementOverviewResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StatementOverviewResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("data")
    statementOverviewAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
