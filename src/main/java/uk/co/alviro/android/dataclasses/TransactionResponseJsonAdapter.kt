/*
 * Converts between TransactionResponse and a JSON object with "status" and "data" fields. fromJson
 * gathers both fields and delegates the array to a list adapter that Moshi resolves for
 * Transaction elements. Both fields are required and non-null. toJson writes them back in the same
 * order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.Types

class TransactionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * The parameterized List<Transaction> type makes Moshi build a list adapter that hands each
     * array element to the adapter it has for Transaction, so any element error comes from that
     * adapter.
     */
    private val listOfTransactionAdapter: JsonAdapter<List<Transaction>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Transaction::class.java),
            emptySet(), "data")

    override fun toString(): String {
        return StringBuilder(41).append("GeneratedJsonAdapter(").append("TransactionResponse")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): TransactionResponse {
        var status: String? = null
        // The Kotlin property is data, and errors below name it "data_" while giving "data" as the
        // JSON key.
        var data_: List<Transaction>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "status", "status", reader
                )
                // An empty array is accepted and gives an empty list; only a JSON null or a
                // missing key fails.
                1 -> data_ = listOfTransactionAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "data_", "data", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransactionResponse(
            status ?: throw missingProperty("status", "status", reader),
            data_ ?: throw missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionResponse?) {
        // Null values are rejected here; a caller that needs JSON null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        listOfTransactionAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
