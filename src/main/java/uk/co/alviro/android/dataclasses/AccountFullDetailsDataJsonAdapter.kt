/*
 * Converts the account details JSON object to and from AccountFullDetailsData, using one Moshi
 * adapter per value type. Adapters for strings, booleans and the nested PD36Data are each shared
 * by every field of that type. fromJson fills a nullable local for each property while scanning
 * the keys in any order, skipping unknown keys and rejecting explicit nulls. It then requires
 * every property except paymentDueDate before it calls the constructor. toJson writes the keys in
 * the order of this list, using the JSON key names.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AccountFullDetailsDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AccountFullDetailsData>() {
  /**
   * Each name's position is the index matched in fromJson, from 0 for blockCode1 to 8 for
   * paymentDueDate. The JSON key isInCollectionsBilling is listed here, not the Kotlin property
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("blockCode1",
      "blockCode2", "pD36", "hasPromoPlan", "hasBnpl", "isInCollectionsBilling", "accountNumber",
      "hasDirectDebit", "paymentDueDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "blockCode1")

  private val pD36DataAdapter: JsonAdapter<PD36Data> = moshi.adapter(PD36Data::class.java, emptySet(),
      "pD36")

  /**
   * The primitive boolean class is asked for because these properties are non-null Kotlin
   * Booleans. The !! cannot fail, since Boolean always has a JVM primitive type.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "hasPromoPlan")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentDueDate")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AccountFullDetailsData").append(')') }

  override fun fromJson(reader: JsonReader): AccountFullDetailsData {
    reader.beginObject()

    // A null local means the key has not been seen yet. Every branch except paymentDueDate rejects
    // a JSON null, so after the loop a non-null value proves the key was present.
    var blockCode1: String? = null
    var blockCode2: String? = null
    var pD36: PD36Data? = null
    var hasPromoPlan: Boolean? = null
    var hasBnpl: Boolean? = null
    var isInCollections: Boolean? = null
    var accountNumber: String? = null
    var hasDirectDebit: Boolean? = null
    var paymentDueDate: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> blockCode1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blockCode1",
            "blockCode1", reader)
        1 -> blockCode2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blockCode2",
            "blockCode2", reader)
        2 -> pD36 = pD36DataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pD36", "pD36", reader)
        3 -> hasPromoPlan = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPromoPlan",
            "hasPromoPlan", reader)
        4 -> hasBnpl = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasBnpl", "hasBnpl",
            reader)
        // The Kotlin property isInCollections comes from the JSON key isInCollectionsBilling. The
        // error message names both, so a failure can be traced from either side.
        5 -> isInCollections = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isInCollections",
            "isInCollectionsBilling", reader)
        6 -> accountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumber",
            "accountNumber", reader)
        7 -> hasDirectDebit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasDirectDebit",
            "hasDirectDebit", reader)
        // paymentDueDate is optional. A JSON null is stored as is, and a missing key leaves it
        // null in the result.
        8 -> paymentDueDate = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // The required fields are checked in argument order, so only the first missing one is
    // reported. For example, input lacking both hasBnpl and accountNumber fails on hasBnpl.
    return AccountFullDetailsData(
        blockCode1 = blockCode1 ?: throw Util.missingProperty("blockCode1", "blockCode1", reader),
        blockCode2 = blockCode2 ?: throw Util.missingProperty("blockCode2", "blockCode2", reader),
        pD36 = pD36 ?: throw Util.missingProperty("pD36", "pD36", reader),
        hasPromoPlan = hasPromoPlan ?: throw Util.missingProperty("hasPromoPlan", "hasPromoPlan", reader),
        hasBnpl = hasBnpl ?: throw Util.missingProperty("hasBnpl", "hasBnpl", reader),
        isInCollections = isInCollections ?: throw Util.missingProperty("isInCollections",
            "isInCollectionsBilling", reader),
        accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber", reader),
        hasDirectDebit = hasDirectDebit ?: throw Util.missingProperty("hasDirectDebit", "hasDirectDebit",
            reader),
        paymentDueDate = paymentDueDate
    )
  }

  override fun toJson(writer: JsonWriter, value: AccountFullDetailsData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blockCode1")
    stringAdapter.toJson(writer, value.blockCode1)
    writer.name("blockCode2")
    stringAdapter.toJson(writer, value.blockCode2)
    writer.name("pD36")
    pD36DataAdapter.toJson(writer, value.pD36)
    writer.name("hasPromoPlan")
    booleanAdapter.toJson(writer, value.hasPromoPlan)
    writer.name("hasBnpl")
    booleanAdapter.toJson(writer, value.hasBnpl)
    // The renamed key is written, so the output can be read back by fromJson.
    writer.name("isInCollectionsBilling")
    booleanAdapter.toJson(writer, value.isInCollections)
    writer.name("accountNumber")
    stringAdapter.toJson(writer, value.accountNumber)
    writer.name("hasDirectDebit")
    booleanAdapter.toJson(writer, value.hasDirectDebit)
    writer.name("paymentDueDate")
    nullableStringAdapter.toJson(writer, value.paymentDueDate)
    writer.endObject()
  }
}
