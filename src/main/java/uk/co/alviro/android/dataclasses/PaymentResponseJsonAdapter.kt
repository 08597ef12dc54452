/*
 * Reads and writes the PaymentResponse envelope, a JSON object with a string status and a nested
 * data object. The data value goes to the PaymentResponseData adapter fetched from the same Moshi
 * instance, so parsing recurses into it and any failure there propagates out of this fromJson.
 * Both keys are required and must be non-null, and unknown keys are skipped.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PaymentResponse>() {
    /**
     * Index 0 is status and index 1 is data, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    private val paymentResponseDataAdapter: JsonAdapter<PaymentResponseData> =
        moshi.adapter(PaymentResponseData::class.java, emptySet(), "data")

    override fun toString(): String {
        // Capacity 37 equals 21 prefix characters, plus 15 for the class name, plus 1 for the
        // closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("PaymentResponse")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PaymentResponse {
        reader.beginObject()
        var status: String? = null
        // The trailing underscore keeps this local distinct from the data key. The error calls
        // below report the property as data_ and the JSON name as data.
        var data_: PaymentResponseData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                1 -> {
                    // The nested adapter consumes the whole inner object and leaves the reader at
                    // the next key of this one.
                    data_ = paymentResponseDataAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so an absent status or data is reported only once the
        // envelope has been fully read.
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        return PaymentResponse(
            status,
                data_
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentResponse?) {
        // This adapter cannot write a null PaymentResponse unless it is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        paymentResponseDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
