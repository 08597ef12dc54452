/*
 * Converts between JSON and GetPayOnlineAmountData, where nextPaymentDueDate may be null or absent
 * and amounts must be a present, non-null array. Keys are read in any order through a nullable
 * string adapter and a list adapter from Moshi, and unknown keys are skipped. Writing emits the
 * date then the amounts.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetPayOnlineAmountDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetPayOnlineAmountData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nextPaymentDueDate", "amounts")

  /**
   * This adapter is typed as nullable, so a JSON null date passes through as null instead of
   * throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextPaymentDueDate")

  private val listOfPayOnlineAmountAdapter: JsonAdapter<List<PayOnlineAmount>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PayOnlineAmount::class.java),
      emptySet(), "amounts")

  /**
   * 44 equals the exact result length: the 21-character prefix, the 22-character class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetPayOnlineAmountData").append(')') }

  override fun fromJson(reader: JsonReader): GetPayOnlineAmountData {
    var nextPaymentDueDate: String? = null
    var amounts: List<PayOnlineAmount>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is accepted here, and an absent key leaves the date null.
        0 -> nextPaymentDueDate = nullableStringAdapter.fromJson(reader)
        1 -> amounts = listOfPayOnlineAmountAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("amounts", "amounts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetPayOnlineAmountData(
        nextPaymentDueDate = nextPaymentDueDate,
        amounts = amounts ?: throw Util.missingProperty("amounts", "amounts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, data: GetPayOnlineAmountData?) {
    if (data == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nextPaymentDueDate")
    // A null date is handed to the nullable adapter rather than rejected, so data without a due
    // date still writes.
    nullableStringAdapter.toJson(writer, data.nextPaymentDueDate)
    writer.name("amounts")
    listOfPayOnlineAmountAdapter.toJson(writer, data.amounts)
    writer.endObject()
  }
}
