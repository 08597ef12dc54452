/*
 * Converts UpdateDirectDebitData to and from a JSON object with four keys, handing each value to
 * an adapter obtained from the Moshi instance at construction. Reading matches keys against the
 * options table and collects values into nullable locals. It builds the object only once the whole
 * JSON object has been consumed, so a missing key is reported after every key has been seen.
 * Writing emits the four keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateDirectDebitDataJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDirectDebitData>() {
    /**
     * The position of each name here is the index selectName returns, so the 0 to 3 branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bankAccountNumber", "sortCode",
            "amountType", "otherAmount")

    /**
     * Shared by both bankAccountNumber and sortCode, though it is looked up under the first name
     * only.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "bankAccountNumber")

    private val amountTypeAdapter: JsonAdapter<AmountType> = moshi.adapter(AmountType::class.java,
            emptySet(), "amountType")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "otherAmount")

    /**
     * Capacity 43 is the exact length: 21 characters of prefix, 21 of the type name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UpdateDirectDebitData").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateDirectDebitData {
        reader.beginObject()
        var bankAccountNumber: String? = null
        var sortCode: String? = null
        var amountType: AmountType? = null
        var otherAmount: Double? = null
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value; a repeated known key
            // overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any of the four fields throws at once instead of being treated
                // as absent.
                0 -> bankAccountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankAccountNumber", "bankAccountNumber", reader)
                1 -> sortCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortCode", "sortCode", reader)
                2 -> amountType = amountTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountType", "amountType", reader)
                3 -> otherAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otherAmount", "otherAmount", reader)
            }
        }
        reader.endObject()
        return UpdateDirectDebitData(
                bankAccountNumber = bankAccountNumber ?: throw Util.missingProperty("bankAccountNumber",
                        "bankAccountNumber", reader),
                sortCode = sortCode ?: throw Util.missingProperty("sortCode", "sortCode", reader),
                amountType = amountType ?: throw Util.missingProperty("amountType", "amountType", reader),
                otherAmount = otherAmount ?: throw Util.missingProperty("otherAmount", "otherAmount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateDirectDebitData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bankAccountNumber")
        stringAdapter.toJson(writer, value.bankAccountNumber)
        writer.name("sortCode")
        stringAdapter.toJson(writer, value.sortCode)
        writer.name("amountType")
        amountTypeAdapter.toJson(writer, value.amountType)
        writer.name("otherAmount")
        doubleAdapter.toJson(writer, value.otherAmount)
        writer.endObject()
    }
}
