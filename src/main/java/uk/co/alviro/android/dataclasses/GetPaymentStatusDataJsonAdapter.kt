/*
 * Reads and writes GetPaymentStatusData as a flat JSON object of four string fields and one
 * number. One shared String adapter serves all four text keys, while a Double adapter handles
 * "amount"; both come from the Moshi instance passed in. fromJson accepts keys in any order, lets
 * a repeated key overwrite the earlier value, and checks for absent fields only once the whole
 * object has been read. toJson writes the five keys in declaration order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPaymentStatusDataJsonAdapter(moshi: Moshi) : JsonAdapter<GetPaymentStatusData>() {
    /**
     * Index positions here, from 0 for paymentId to 4 for amount, are what selectName returns and
     * what the when branches in fromJson switch on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("paymentId", "status", "paymentReference", "paymentDate", "amount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "paymentId")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(), "amount")

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("GetPaymentStatusData").append(')')
        }

    override fun fromJson(reader: JsonReader): GetPaymentStatusData {
        // Kept nullable so the end-of-object check can tell a key that never appeared from one
        // that was read.
        var paymentId: String? = null
        var status: String? = null
        var paymentReference: String? = null
        var paymentDate: String? = null
        var amount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for any known key, for example "amount": null, throws at once through
            // unexpectedNull rather than waiting for the missing-property check.
            when (reader.selectName(options)) {
                0 -> paymentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentId", "paymentId", reader
                )
                1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status", "status", reader
                )
                2 -> paymentReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentReference", "paymentReference", reader
                )
                3 -> paymentDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentDate", "paymentDate", reader
                )
                4 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amount", "amount", reader
                )
                -1 -> {
                    // Unknown keys return -1, and both the name and its value, even a nested
                    // object, are skipped so reading stays aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetPaymentStatusData(
            paymentId = paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            paymentReference = paymentReference
                ?: throw Util.missingProperty("paymentReference", "paymentReference", reader),
            paymentDate = paymentDate ?: throw Util.missingProperty("paymentDate", "paymentDate", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPaymentStatusData?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("paymentId")
        stringAdapter.toJson(writer, value.paymentId)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("paymentReference")
        stringAdapter.toJson(writer, value.paymentReference)
        writer.name("paymentDate")
        stringAdapter.toJson(writer, value.paymentDate)
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.endObject()
    }
}
