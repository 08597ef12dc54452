/*
 * Converts FeaturesResponse objects to and from JSON objects that hold four required Boolean
 * flags. fromJson reads the keys in any order into nullable locals. It builds the object only
 * after the closing brace, so an explicit JSON null or an absent key raises an error. toJson
 * writes the four flags back in a fixed order, and a single Boolean adapter obtained from the
 * supplied Moshi serves every field.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeaturesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeaturesResponse>() {
  /**
   * Positions in this list are the indexes selectName returns, so cases 0 to 3 in fromJson must
   * keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("promotionalFinance",
      "ddImprovements", "transactionNotifications", "redeemVoucherExtension")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "promotionalFinance")

  /**
   * Capacity 38 is the exact length of the result: 21 characters of prefix, 16 of class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FeaturesResponse").append(')') }

  override fun fromJson(reader: JsonReader): FeaturesResponse {
    // Null here means the key has not been read yet; a repeated key overwrites the earlier value.
    var promotionalFinance: Boolean? = null
    var ddImprovements: Boolean? = null
    var transactionNotifications: Boolean? = null
    var redeemVoucherExtension: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their values, so extra fields are
      // ignored.
      when (reader.selectName(options)) {
        0 -> promotionalFinance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionalFinance", "promotionalFinance", reader)
        1 -> ddImprovements = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ddImprovements", "ddImprovements",
            reader)
        2 -> transactionNotifications = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionNotifications",
            "transactionNotifications", reader)
        3 -> redeemVoucherExtension = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redeemVoucherExtension",
            "redeemVoucherExtension", reader)
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    // A missing key is detected only here, after the whole object is consumed; for example, JSON
    // lacking ddImprovements fails with missingProperty for that name.
    reader.endObject()
    return FeaturesResponse(
        promotionalFinance = promotionalFinance ?: throw Util.missingProperty("promotionalFinance", "promotionalFinance", reader),
        ddImprovements = ddImprovements ?: throw Util.missingProperty("ddImprovements", "ddImprovements", reader),
        transactionNotifications = transactionNotifications ?: throw Util.missingProperty("transactionNotifications",
            "transactionNotifications", reader),
        redeemVoucherExtension = redeemVoucherExtension ?: throw Util.missingProperty("redeemVoucherExtension",
            "redeemVoucherExtension", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeaturesResponse?) {
    // Null is rejected rather than written; wrapping the adapter with nullSafe() handles nullable
    // values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promotionalFinance")
    booleanAdapter.toJson(writer, value_.promotionalFinance)
    writer.name("ddImprovements")
    booleanAdapter.toJson(writer, value_.ddImprovements)
    writer.name("transactionNotifications")
    booleanAdapter.toJson(writer, value_.transactionNotifications)
    writer.name("redeemVoucherExtension")
    booleanAdapter.toJson(writer, value_.redeemVoucherExtension)
    writer.endObject()
  }
}
