/*
 * Reads and writes PendingAuthorisationTransactionsResponse, whose only key,
 * authorisationPendingTransaction, is optional. Unlike the adapters with required fields, fromJson
 * keeps whatever the delegate returns. A JSON null and a missing key therefore both give an object
 * with a null transaction, and an empty object {} parses without error.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PendingAuthorisationTransactionsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PendingAuthorisationTransactionsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("authorisationPendingTransaction")
    /**
     * The adapter is typed as nullable so its result can be stored without a null check. The
     * PendingTransaction adapter itself is looked up from Moshi.
     */
    private val nullablePendingTransactionAdapter: JsonAdapter<PendingTransaction?> = moshi.adapter(
        PendingTransaction::class.java, emptySet(),
        "authorisationPendingTransaction"
    )

    override fun toString(): String {
        // Capacity 62 is 21 prefix characters, 40 for the class name and 1 for the closing
        // parenthesis.
        return buildString(62) {
            append("GeneratedJsonAdapter(").append("PendingAuthorisationTransactionsResponse")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PendingAuthorisationTransactionsResponse {
        reader.beginObject()
        var authorisationPendingTransaction: PendingTransaction? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null or missing-property check here, so null is accepted and a
                // repeated key overwrites the earlier value.
                0 -> authorisationPendingTransaction = nullablePendingTransactionAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PendingAuthorisationTransactionsResponse(
            authorisationPendingTransaction
        )
    }

    override fun toJson(writer: JsonWriter, value: PendingAuthorisationTransactionsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is always written, and the transaction, which may be null, is passed straight to
        // the delegate adapter.
        writer.name("authorisationPendingTransaction")
        nullablePendingTransactionAdapter.toJson(writer, value.authorisationPendingTransaction)
        writer.endObject()
    }
}
