/*
 * Converts SuggestedPayment to and from a JSON object with Moshi. Both fields must be present and
 * non-null, and unknown names are skipped. The type field is handled by whatever adapter Moshi
 * supplies for SuggestedPaymentType. toJson writes amount and then type, and it rejects a null
 * value.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuggestedPaymentJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SuggestedPayment>() {
  /**
   * selectName returns 0 for amount and 1 for type, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "type")

  private val floatAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "amount")

  /**
   * Moshi resolves this adapter by class, so the JSON form of type depends on the adapter
   * registered for SuggestedPaymentType.
   */
  private val suggestedPaymentTypeAdapter: JsonAdapter<SuggestedPaymentType> =
      moshi.adapter(SuggestedPaymentType::class.java, emptySet(), "type")

  /**
   * Capacity 38 is 21 for the prefix, 16 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SuggestedPayment").append(')')
  }

  override fun fromJson(reader: JsonReader): SuggestedPayment {
    reader.beginObject()
    var amount: Float? = null
    var type: SuggestedPaymentType? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        1 -> type = suggestedPaymentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its name never appeared in the object.
    return SuggestedPayment(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SuggestedPayment?) {
    // Only non-null values are written, and callers are pointed to nullSafe() for nullable output.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    floatAdapter.toJson(writer, value.amount)
    writer.name("type")
    suggestedPaymentTypeAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
