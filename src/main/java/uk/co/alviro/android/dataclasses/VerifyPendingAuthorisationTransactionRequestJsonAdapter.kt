/*
 * Reads and writes VerifyPendingAuthorisationTransactionRequest as a JSON object with keys
 * transactionId and approvalStatus. The transaction id goes through a String adapter, and the
 * status goes through whatever adapter Moshi supplies for ApprovalStatus. Both adapters are looked
 * up once at construction. fromJson accepts the keys in any order and skips unknown ones, while
 * toJson always writes transactionId first.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyPendingAuthorisationTransactionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyPendingAuthorisationTransactionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("transactionId", "approvalStatus")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "transactionId")
    private val approvalStatusAdapter: JsonAdapter<ApprovalStatus> = moshi.adapter(ApprovalStatus::class.java, emptySet(), "approvalStatus")

    /**
     * 66 is the exact length: 21 prefix characters, 44 for the class name and 1 for the bracket.
     */
    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(")
        append("VerifyPendingAuthorisationTransactionRequest")
        append(')')
    }

    override fun fromJson(reader: JsonReader): VerifyPendingAuthorisationTransactionRequest {
        var transactionId: String? = null
        var approvalStatus: ApprovalStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> transactionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId", "transactionId", reader)
                1 -> approvalStatus = approvalStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("approvalStatus", "approvalStatus", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after endObject. An object that lacks either key
        // therefore fails with missingProperty rather than partway through the read.
        return VerifyPendingAuthorisationTransactionRequest(
                transactionId = transactionId ?: throw Util.missingProperty("transactionId", "transactionId", reader),
                approvalStatus = approvalStatus ?: throw Util.missingProperty("approvalStatus", "approvalStatus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VerifyPendingAuthorisationTransactionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transactionId")
        stringAdapter.toJson(writer, value.transactionId)
        writer.name("approvalStatus")
        approvalStatusAdapter.toJson(writer, value.approvalStatus)
        writer.endObject()
    }
}
