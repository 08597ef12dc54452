/*
 * Converts SendPennyDropCodeRequest to and from a JSON object with the keys "bankAccount" and
 * "sortCode". Both fields are required strings, so a single string adapter serves both of them.
 * fromJson throws when either key is missing or holds null, and it skips unknown keys. toJson
 * writes bankAccount before sortCode.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendPennyDropCodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SendPennyDropCodeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bankAccount", "sortCode")

    /**
     * This adapter is used for both bankAccount and sortCode, despite the single name passed here.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java, emptySet(),
            "bankAccount"
        )

    override fun toString(): String {
        return StringBuilder(46)
            .append("GeneratedJsonAdapter(")
            .append("SendPennyDropCodeRequest")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): SendPennyDropCodeRequest {
        var bankAccount: String? = null
        var sortCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null is rejected here with unexpectedNull. That is a different error from
                // an absent key, which is caught after the loop.
                0 -> bankAccount = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bankAccount", "bankAccount", reader)
                1 -> sortCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sortCode", "sortCode", reader)
            }
        }
        reader.endObject()
        // Absent keys fail with missingProperty. When both keys are absent, the bankAccount error
        // is thrown, because it is evaluated first.
        return SendPennyDropCodeRequest(
            bankAccount = bankAccount ?: throw Util.missingProperty("bankAccount", "bankAccount", reader),
            sortCode = sortCode ?: throw Util.missingProperty("sortCode", "sortCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: SendPennyDropCodeRequest?) {
        // Callers that need null support must wrap the adapter with nullSafe().
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bankAccount")
        stringAdapter.toJson(writer, request.bankAccount)
        writer.name("sortCode")
        stringAdapter.toJson(writer, request.sortCode)
        writer.endObject()
    }
}
