/*
 * Reads and writes a SmartPaymentList as a JSON object with the single key list, and hands each
 * element to a List<SmartPayment> adapter obtained from the Moshi instance. fromJson skips unknown
 * keys, rejects an explicit null list and throws when the key is absent. toJson writes the one key
 * and refuses a null value.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SmartPaymentListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SmartPaymentList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  /**
   * Built from a parameterized List<SmartPayment> type, so element conversion goes through
   * whichever SmartPayment adapter the Moshi instance supplies.
   */
  private val listOfSmartPaymentAdapter: JsonAdapter<List<SmartPayment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SmartPayment::class.java),
      emptySet(), "list")

  override fun fromJson(reader: JsonReader): SmartPaymentList? {
    var list: List<SmartPayment>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> list = listOfSmartPaymentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("list", "list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SmartPaymentList(
      list = list ?: throw Util.missingProperty("list", "list", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SmartPaymentList?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfSmartPaymentAdapter.toJson(writer, value.list)
    writer.endObject()
  }

  /**
   * 38 is the exact length: 21 for the prefix, 16 for SmartPaymentList and one for the
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SmartPaymentList").append(')') }
}
