/*
 * Maps CreatePaymentRequest to a JSON object {"amount": ..., "currency": ...} and back, using one
 * string adapter for both fields. Reading accepts any key order and ignores extra keys; writing
 * always emits amount before currency.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class CreatePaymentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePaymentRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amount")

  /**
   * Capacity 42 matches the output exactly: 21 characters of prefix, 20 of the class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CreatePaymentRequest").append(')') }

  override fun fromJson(reader: JsonReader): CreatePaymentRequest {
    var amount: String? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skip calls are needed: skipName consumes the unknown key and skipValue its whole
          // value, even a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreatePaymentRequest(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreatePaymentRequest?) {
    // Null input is rejected rather than written as JSON null; wrapping this adapter with
    // nullSafe() is the way to accept it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    stringAdapter.toJson(writer, value.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.endObject()
  }
}
