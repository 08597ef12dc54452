/*
 * Maps GetPaymentStatusRequest to and from a JSON object holding one "paymentId" string. Reading
 * ignores every other key and rejects a null paymentId at once. It rejects an object lacking
 * paymentId only after the closing brace. Writing emits just that key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPaymentStatusRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetPaymentStatusRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paymentId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "paymentId")

    override fun toString(): String =
        buildString(45) {
            // The 45-character capacity equals 21 + 23 + 1, the lengths of the three appended
            // parts.
            append("GeneratedJsonAdapter(").append("GetPaymentStatusRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): GetPaymentStatusRequest {
        var paymentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "paymentId", "paymentId", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the result is built, so the reader sits past this object when the
        // caller continues.
        reader.endObject()
        return GetPaymentStatusRequest(
            paymentId = paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPaymentStatusRequest?) {
        // Only non-null values are accepted, so callers needing null output must wrap this adapter
        // with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("paymentId")
        stringAdapter.toJson(writer, value.paymentId)
        writer.endObject()
    }
}
