/*
 * Maps PennyDropAccount to and from a JSON object with accountNumber and sortCode. One string
 * adapter handles both values. fromJson takes keys in any order, skips unknown keys and throws if
 * either value is null or absent. toJson writes both keys in a fixed order.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PennyDropAccountJsonAdapter(moshi: Moshi) : JsonAdapter<PennyDropAccount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accountNumber",
      "sortCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountNumber")

  /**
   * Capacity 38 is the exact length: 21 prefix characters, 16 for PennyDropAccount and one
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("PennyDropAccount").append(')') }

  override fun fromJson(reader: JsonReader): PennyDropAccount {
    var accountNumber: String? = null
    var sortCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Names outside options give -1 and are skipped, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> accountNumber = stringAdapter.fromJson(reader)
            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("accountNumber",
                "accountNumber", reader)
        1 -> sortCode = stringAdapter.fromJson(reader)
            ?: throw com.squareup.moshi.internal.Util.unexpectedNull("sortCode",
                "sortCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PennyDropAccount(
        accountNumber = accountNumber ?: throw com.squareup.moshi.internal.Util.missingProperty("accountNumber", "accountNumber", reader),
        sortCode = sortCode ?: throw com.squareup.moshi.internal.Util.missingProperty("sortCode", "sortCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PennyDropAccount?) {
    // Throws for a null value; wrap the adapter with nullSafe() to allow null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountNumber")
    stringAdapter.toJson(writer, value.accountNumber)
    writer.name("sortCode")
    stringAdapter.toJson(writer, value.sortCode)
    writer.endObject()
  }
}
