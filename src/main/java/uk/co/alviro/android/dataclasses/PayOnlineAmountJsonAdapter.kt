/*
 * Converts PayOnlineAmount to and from a two-key JSON object with Moshi. fromJson matches keys
 * against an options table, reads amount as a primitive double and amountType as a String, and
 * then calls the constructor. toJson writes both keys in the same order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayOnlineAmountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayOnlineAmount>() {
    /**
     * selectName returns 0 for amount and 1 for amountType, which must match the cases in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "amountType")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
            emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "amountType")

    override fun toString(): String = "GeneratedJsonAdapter(PayOnlineAmount)"

    override fun fromJson(reader: JsonReader): PayOnlineAmount? {
        reader.beginObject()
        var amount: Double? = null
        var amountType: String? = null
        while (reader.hasNext()) {
            // Unknown keys and their values are skipped, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for amount is rejected rather than stored, even though the local
                    // variable is nullable.
                    amount = doubleAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                1 -> {
                    amountType = stringAdapter.fromJson(reader)
                    if (amountType == null) {
                        throw Util.unexpectedNull("amountType", "amountType", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Both properties are required and have no defaults, so an absent key fails here through
        // missingProperty, with amount checked first.
        return PayOnlineAmount(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                amountType = amountType ?: throw Util.missingProperty("amountType", "amountType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayOnlineAmount?) {
        // Null values are refused; wrap the adapter with nullSafe() to allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("amountType")
        stringAdapter.toJson(writer, value_.amountType)
        writer.endObject()
    }
}
