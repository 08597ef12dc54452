/*
 * Maps GetDirectDebitDetailsResponse to and from a JSON object with "status" and "data" keys
 * through Moshi. The status goes through a String adapter. The data object goes through whatever
 * adapter Moshi supplies for DirectDebitData, so nested parsing and its failures come from that
 * adapter. Both keys are required when reading, and both are always written.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST", "ArrayInDataClass",
    "RedundantVisibilityModifier", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName",
    "RedundantSetter", "RedundantGetter")
public class GetDirectDebitDetailsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetDirectDebitDetailsResponse>() {
  /**
   * selectName gives 0 for status, 1 for data and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val directDebitDataAdapter: JsonAdapter<DirectDebitData> =
      moshi.adapter(DirectDebitData::class.java, emptySet(), "data")

  /**
   * Capacity 51 matches the length of the built text.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GetDirectDebitDetailsResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): GetDirectDebitDetailsResponse {
    return reader.beginObject().let {
      var status: String? = null
      var data: DirectDebitData? = null
      // Unrecognised keys are skipped together with their values; a repeated key keeps its last
      // value.
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
          0 -> status = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("status", "status", reader)
          // Errors for this field name the property as data_ and the JSON key as data.
          1 -> data = directDebitDataAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("data_", "data", reader)
        }
      }
      reader.endObject()
      // Presence is checked only after the whole object has been consumed, so a missing key fails
      // after endObject with a missing-property error.
      GetDirectDebitDetailsResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GetDirectDebitDetailsResponse?) {
    // Null instances are rejected rather than written as JSON null; wrap the adapter with
    // nullSafe() for that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    directDebitDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
