/*
 * Maps CreditOffer to and from a three-key JSON object. One float adapter serves both apr and
 * creditLimit, and a boolean adapter serves isDownSell. fromJson accepts keys in any order,
 * ignores unknown ones and throws if any of the three is null or absent. toJson always writes all
 * three in the order apr, creditLimit, isDownSell.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditOfferJsonAdapter(moshi: Moshi) : JsonAdapter<CreditOffer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("apr",
      "creditLimit",
      "isDownSell")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "apr")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDownSell")

  /**
   * Capacity 33 matches the text exactly: 21 prefix characters, 11 for CreditOffer and one
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("CreditOffer").append(')') }

  override fun fromJson(reader: JsonReader): CreditOffer {
    // These nullable locals record whether each key was seen; a null left after the loop means
    // that key was absent.
    var apr: Float? = null
    var creditLimit: Float? = null
    var isDownSell: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once at that key, unlike an absent key, which fails only
        // at construction.
        0 -> apr = floatAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("apr", "apr", reader)
        1 -> creditLimit = floatAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("creditLimit", "creditLimit", reader)
        2 -> isDownSell = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isDownSell", "isDownSell", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreditOffer(
        apr = apr ?: throw Util.missingProperty("apr", "apr", reader),
        creditLimit = creditLimit ?: throw Util.missingProperty("creditLimit", "creditLimit", reader),
        isDownSell = isDownSell ?: throw Util.missingProperty("isDownSell", "isDownSell", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreditOffer?) {
    // Null values are rejected here; callers that need nulls wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apr")
    floatAdapter.toJson(writer, value.apr)
    writer.name("creditLimit")
    floatAdapter.toJson(writer, value.creditLimit)
    writer.name("isDownSell")
    booleanAdapter.toJson(writer, value.isDownSell)
    writer.endObject()
  }
}
