/*
 * Converts a Card to and from a JSON object of six keys: five strings and the Boolean isDefault.
 * One String adapter serves all five string fields and one Boolean adapter serves isDefault, both
 * taken from Moshi at construction. fromJson fills nullable locals in whatever order the keys
 * arrive and skips unknown keys. It builds the Card only after the object closes, so every key is
 * required and none may be null. toJson writes all six keys in the order of options.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Card>() {
  /**
   * The order here fixes the indices 0 to 5 that the when branches in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("savedCardToken",
      "lastFourDigits", "cardIssuerBin", "isDefault", "cardScheme", "expiryDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "savedCardToken")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDefault")

  /**
   * Capacity 26 is the 21-character prefix, 4 for Card and 1 for the parenthesis.
   */
  override fun toString(): String = StringBuilder(26).append("GeneratedJsonAdapter(").append("Card")
      .append(')').toString()

  override fun fromJson(reader: JsonReader): Card {
    var savedCardToken: String? = null
    var lastFourDigits: String? = null
    var cardIssuerBin: String? = null
    var isDefault: Boolean? = null
    var cardScheme: String? = null
    var expiryDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, input that starts with isDefault and then has an extra key foo selects 3,
      // then -1 for foo, which is skipped; a key seen twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> savedCardToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("savedCardToken",
            "savedCardToken", reader)
        1 -> lastFourDigits = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastFourDigits",
            "lastFourDigits", reader)
        2 -> cardIssuerBin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardIssuerBin",
            "cardIssuerBin", reader)
        // A JSON null for isDefault fails here instead of becoming false.
        3 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault", "isDefault",
            reader)
        4 -> cardScheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardScheme", "cardScheme",
            reader)
        5 -> expiryDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryDate", "expiryDate",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in order, so with several keys absent the error names the first
    // missing one, starting with savedCardToken.
    return Card(
        savedCardToken = savedCardToken ?: throw Util.missingProperty("savedCardToken", "savedCardToken", reader),
        lastFourDigits = lastFourDigits ?: throw Util.missingProperty("lastFourDigits", "lastFourDigits", reader),
        cardIssuerBin = cardIssuerBin ?: throw Util.missingProperty("cardIssuerBin", "cardIssuerBin", reader),
        isDefault = isDefault ?: throw Util.missingProperty("isDefault", "isDefault", reader),
        cardScheme = cardScheme ?: throw Util.missingProperty("cardScheme", "cardScheme", reader),
        expiryDate = expiryDate ?: throw Util.missingProperty("expiryDate", "expiryDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Card?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("savedCardToken")
    stringAdapter.toJson(writer, value_.savedCardToken)
    writer.name("lastFourDigits")
    stringAdapter.toJson(writer, value_.lastFourDigits)
    writer.name("cardIssuerBin")
    stringAdapter.toJson(writer, value_.cardIssuerBin)
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value_.isDefault)
    writer.name("cardScheme")
    stringAdapter.toJson(writer, value_.cardScheme)
    writer.name("expiryDate")
    stringAdapter.toJson(writer, value_.expiryDate)
    writer.endObject()
  }
}
