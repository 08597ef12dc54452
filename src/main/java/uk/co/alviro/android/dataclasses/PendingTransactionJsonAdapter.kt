/*
 * Converts PendingTransaction to and from a JSON object with seven named fields, using Moshi
 * adapters looked up once in the constructor. fromJson reads keys in any order into nullable
 * locals, matching each name through options. It builds the object only after the whole JSON
 * object is consumed, so an explicit null fails at once while an absent key fails at the end.
 * toJson writes the seven fields in declaration order. The adapters and options never change after
 * construction.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PendingTransactionJsonAdapter(moshi: Moshi) : JsonAdapter<PendingTransaction>() {
  /**
   * selectName returns a key's position in this list, 0 for id through 6 for pan, or -1 for any
   * other key; the when branches in fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "merchantName", "amount",
      "amountAsInteger", "merchantCurrencyCode", "transactionDateTime", "pan")

  /**
   * One String adapter serves all five string fields; the name argument refers to id, the first
   * field that uses it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The amount and amountAsInteger adapters use primitive types, but their results land in
   * nullable locals so an unseen field stays null.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "amount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "amountAsInteger")

  /**
   * Capacity 40 is the exact length of GeneratedJsonAdapter(PendingTransaction): 21 + 18 + 1
   * characters.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PendingTransaction").append(')')
  }

  override fun fromJson(reader: JsonReader): PendingTransaction {
    // Each local starts null, meaning not seen yet, so the constructor call below can tell which
    // key was missing.
    var id: String? = null
    var merchantName: String? = null
    var amount: Double? = null
    var amountAsInteger: Int? = null
    var merchantCurrencyCode: String? = null
    var transactionDateTime: String? = null
    var pan: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read both times and the later value wins.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, naming the field, instead of waiting until the end.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> merchantName = stringAdapter.fromJson(reader) ?: throw
             Util.unexpectedNull("merchantName", "merchantName", reader)
        2 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        3 -> amountAsInteger = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("amountAsInteger", "amountAsInteger", reader)
        4 -> merchantCurrencyCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("merchantCurrencyCode", "merchantCurrencyCode", reader)
        5 -> transactionDateTime = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("transactionDateTime", "transactionDateTime", reader)
        6 -> pan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pan", "pan", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value, including any nested object or array, are
          // consumed so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Missing keys are checked only after the object closes, so extra or reordered keys never
    // matter.
    reader.endObject()
    // Arguments are evaluated in order, so for {"id":"a","amount":1.5} the error names
    // merchantName, the first absent field, even though five are missing.
    return PendingTransaction(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        merchantName = merchantName ?: throw Util.missingProperty("merchantName",
            "merchantName", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        amountAsInteger = amountAsInteger ?: throw Util.missingProperty("amountAsInteger",
            "amountAsInteger", reader),
        merchantCurrencyCode = merchantCurrencyCode ?: throw
            Util.missingProperty("merchantCurrencyCode", "merchantCurrencyCode", reader),
        transactionDateTime = transactionDateTime ?: throw
            Util.missingProperty("transactionDateTime", "transactionDateTime", reader),
        pan = pan ?: throw Util.missingProperty("pan", "pan", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PendingTransaction?) {
    // A null root is refused rather than written as JSON null; callers wanting that must wrap the
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven fields are written in this order, with no null checks, since every property is
    // non-null.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("merchantName")
    stringAdapter.toJson(writer, value_.merchantName)
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("amountAsInteger")
    intAdapter.toJson(writer, value_.amountAsInteger)
    writer.name("merchantCurrencyCode")
    stringAdapter.toJson(writer, value_.merchantCurrencyCode)
    writer.name("transactionDateTime")
    stringAdapter.toJson(writer, value_.transactionDateTime)
    writer.name("pan")
    stringAdapter.toJson(writer, value_.pan)
    writer.endObject()
  }
}
