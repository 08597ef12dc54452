/*
 * Converts PostPaymentRequestData to and from a JSON object holding one string and four nested
 * values. Each nested value is handled by the adapter Moshi supplies for its type when this
 * adapter is built. fromJson gathers fields in any order, rejecting explicit nulls as soon as they
 * are read and absent keys after the object closes. toJson writes the five fields in declaration
 * order and refuses a null root.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostPaymentRequestDataJsonAdapter(moshi: Moshi) : JsonAdapter<PostPaymentRequestData>() {
  /**
   * Indices 0 to 4 map cardAccountId, amount, source, accountStatus and payingCardDetails to the
   * when branches below; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardAccountId", "amount",
      "source", "accountStatus", "payingCardDetails")

  /**
   * Only cardAccountId is a String, so this adapter serves that single field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardAccountId")

  /**
   * The nested adapters come from the same Moshi instance, so the JSON shape of Amount and the
   * other nested types is decided by whatever adapters that instance holds for them.
   */
  private val amountAdapter: JsonAdapter<Amount> = moshi.adapter(Amount::class.java,
      emptySet(), "amount")

  private val sourceTypeAdapter: JsonAdapter<SourceType> =
      moshi.adapter(SourceType::class.java, emptySet(), "source")

  private val accountStatusAdapter: JsonAdapter<AccountStatus> =
      moshi.adapter(AccountStatus::class.java, emptySet(), "accountStatus")

  private val payingCardDetailsAdapter: JsonAdapter<PayingCardDetails> =
      moshi.adapter(PayingCardDetails::class.java, emptySet(), "payingCardDetails")

  /**
   * 44 is the exact length of GeneratedJsonAdapter(PostPaymentRequestData): 21 + 22 + 1
   * characters.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PostPaymentRequestData").append(')')
  }

  override fun fromJson(reader: JsonReader): PostPaymentRequestData {
    var cardAccountId: String? = null
    var amount: Amount? = null
    var source: SourceType? = null
    var accountStatus: AccountStatus? = null
    var payingCardDetails: PayingCardDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Nested values are parsed in place by their own adapters, each of which must consume
      // exactly one JSON value for the loop to stay aligned on keys.
      when (reader.selectName(options)) {
        0 -> cardAccountId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cardAccountId", "cardAccountId", reader)
        // Input such as {"amount":null} stops parsing here with the field named; a repeated key
        // overwrites the earlier value.
        1 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
               reader)
        2 -> source = sourceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
                "source", reader)
        3 -> accountStatus = accountStatusAdapter.fromJson(reader) ?: throw
               Util.unexpectedNull("accountStatus", "accountStatus", reader)
        4 -> payingCardDetails = payingCardDetailsAdapter.fromJson(reader) ?: throw
               Util.unexpectedNull("payingCardDetails", "payingCardDetails", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value lets unknown keys, even ones holding nested objects, pass
          // without breaking the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"cardAccountId":"c"} the loop ends with four nulls, and the error names amount, the
    // first absent argument in order.
    return PostPaymentRequestData(
        cardAccountId = cardAccountId ?: throw Util.missingProperty("cardAccountId",
        "cardAccountId", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        source = source ?: throw Util.missingProperty("source", "source", reader),
        accountStatus = accountStatus ?: throw Util.missingProperty("accountStatus",
               "accountStatus", reader),
        payingCardDetails = payingCardDetails ?: throw
            Util.missingProperty("payingCardDetails", "payingCardDetails", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PostPaymentRequestData?) {
    // A null root throws instead of emitting JSON null; wrapping with nullSafe() is needed for
    // that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each nested adapter writes its value between this name and the next, giving one object with
    // five keys at this level.
    writer.beginObject()
    writer.name("cardAccountId")
    stringAdapter.toJson(writer, value_.cardAccountId)
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.name("source")
    sourceTypeAdapter.toJson(writer, value_.source)
    writer.name("accountStatus")
    accountStatusAdapter.toJson(writer, value_.accountStatus)
    writer.name("payingCardDetails")
    payingCardDetailsAdapter.toJson(writer, value_.payingCardDetails)
    writer.endObject()
  }
}
