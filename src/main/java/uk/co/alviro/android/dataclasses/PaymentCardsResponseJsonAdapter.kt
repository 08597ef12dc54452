/*
 * Reads and writes PaymentCardsResponse as a JSON object with two required keys, status and data.
 * fromJson collects both into nullable locals, skips unknown keys, and checks each one before it
 * builds the response. The nested data object goes to the PaymentCardsResponseData adapter taken
 * from Moshi, so decoding a full response runs both adapters in turn. toJson writes status first
 * and then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentCardsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentCardsResponse>() {
    /**
     * Index 0 is status and index 1 is data, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val paymentCardsResponseDataAdapter: JsonAdapter<PaymentCardsResponseData> =
        moshi.adapter(PaymentCardsResponseData::class.java, emptySet(), "data")

    /**
     * The capacity 42 equals the length of GeneratedJsonAdapter(PaymentCardsResponse).
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PaymentCardsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentCardsResponse {
        var status: String? = null
        var data: PaymentCardsResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                // Errors name the property data_ while the JSON key stays data, and both names go
                // into the exception message.
                1 -> data = paymentCardsResponseDataAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // status is checked before data, so JSON that lacks both keys reports status as missing.
        return PaymentCardsResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentCardsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        paymentCardsResponseDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
