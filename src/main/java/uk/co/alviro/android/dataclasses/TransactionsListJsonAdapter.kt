/*
 * Converts between TransactionsList and a JSON object with a single "list" array of transactions.
 * fromJson delegates the array to a Moshi list adapter for Transaction elements, skips unknown
 * keys, and requires "list" to be present and non-null. toJson writes the wrapped list back under
 * the same key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.Types

class TransactionsListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionsList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    /**
     * Each array element is parsed by whatever adapter Moshi holds for Transaction, so
     * element-level failures surface from there.
     */
    private val listOfTransactionAdapter: JsonAdapter<List<Transaction>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Transaction::class.java),
                emptySet(), "list")

    override fun toString(): String {
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("TransactionsList")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): TransactionsList {
        var list: List<Transaction>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here, while an empty array [] is accepted and gives an empty
                // TransactionsList.
                0 -> list = listOfTransactionAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "list", "list", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with a null only when "list" never appeared, which is reported as a missing
        // property.
        return TransactionsList(list ?: throw missingProperty("list", "list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionsList?) {
        // Null values are rejected here; a caller that needs JSON null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfTransactionAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
