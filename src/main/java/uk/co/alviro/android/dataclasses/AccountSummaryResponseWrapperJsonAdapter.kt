/*
 * Converts AccountSummaryResponseWrapper to and from a JSON object holding a "status" string and a
 * "data" object. The "data" value is handled by Moshi's adapter for AccountSummaryResponse.
 * Reading accepts the two keys in any order and skips all others. Writing always puts "status"
 * before "data".
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountSummaryResponseWrapperJsonAdapter(moshi : Moshi) : JsonAdapter<AccountSummaryResponseWrapper>() {

    /**
     * Positions in this list are the indexes matched in fromJson: 0 for "status" and 1 for "data".
     */
    private val options : JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter : JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "status")

    private val accountSummaryResponseAdapter : JsonAdapter<AccountSummaryResponse> =
        moshi.adapter<AccountSummaryResponse>(AccountSummaryResponse::class.java, emptySet(), "data")

    override fun fromJson(reader : JsonReader) : AccountSummaryResponseWrapper {
        var status : String? = null
        var data : AccountSummaryResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped along with their value, so extra fields in the
            // input do not fail parsing.
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("status", "status", reader)
                1 -> data = accountSummaryResponseAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required. For example, the input {"status":"ok"} reaches this point with
        // data still null and throws JsonDataException.
        return AccountSummaryResponseWrapper(status ?: throw Util.missingProperty("status",
            "status", reader), data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer : JsonWriter, wrapper : AccountSummaryResponseWrapper?) {
        // A null wrapper is rejected rather than written as JSON null.
        if (wrapper == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, wrapper.status)
        writer.name("data")
        accountSummaryResponseAdapter.toJson(writer, wrapper.data)
        writer.endObject()
    }

    override fun toString() : String = buildString(51) {
        append("GeneratedJsonAdapter(").append("AccountSummaryResponseWrapper").append(')') }

}
