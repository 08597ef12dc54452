/*
 * Reads and writes CreditLimitData as a JSON object with keys status, offeredCreditLimit and data,
 * each backed by its own adapter: Int and Float for the numbers, String for data. Values land in
 * nullable locals, so a JSON null is caught per key and a missing key when the object is built.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class CreditLimitDataJsonAdapter(moshi: Moshi) : JsonAdapter<CreditLimitData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "offeredCreditLimit",
      "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "status")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "offeredCreditLimit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "data")

  /**
   * 37 equals the output length: 21 prefix characters, 15 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CreditLimitData").append(')') }

  override fun fromJson(reader: JsonReader): CreditLimitData {
    var status: Int? = null
    var offeredCreditLimit: Float? = null
    var data: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        // offeredCreditLimit is held as a Float, so only about seven significant digits survive;
        // 12345678.9 would read back as 12345679.
        1 -> offeredCreditLimit = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("offeredCreditLimit", "offeredCreditLimit", reader)
        2 -> data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // A status of 0 or a limit of 0.0 is a valid value; only an absent key, not a zero, makes
    // construction below throw.
    reader.endObject()
    return CreditLimitData(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        offeredCreditLimit = offeredCreditLimit ?: throw Util.missingProperty("offeredCreditLimit",
            "offeredCreditLimit", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreditLimitData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in a fixed order, status, offeredCreditLimit, data, whatever order they
    // were read in.
    writer.name("status")
    intAdapter.toJson(writer, value.status)
    writer.name("offeredCreditLimit")
    floatAdapter.toJson(writer, value.offeredCreditLimit)
    writer.name("data")
    stringAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
