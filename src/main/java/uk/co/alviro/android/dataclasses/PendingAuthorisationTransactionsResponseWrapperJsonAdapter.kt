/*
 * Reads and writes the wrapper object that holds a string status and a nested data object for
 * PendingAuthorisationTransactionsResponse. fromJson hands the data value to the adapter for the
 * inner type, which accepts a null or absent transaction. This level, by contrast, requires status
 * and data themselves to be present and non-null. Unknown keys at this level are skipped, and
 * toJson writes status and then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PendingAuthorisationTransactionsResponseWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<PendingAuthorisationTransactionsResponseWrapper>() {
    /**
     * Order matters here: status is index 0 and data is index 1 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    private val pendingAuthorisationTransactionsResponseAdapter: JsonAdapter<PendingAuthorisationTransactionsResponse> =
        moshi.adapter(
            PendingAuthorisationTransactionsResponse::class.java, emptySet(),
            "data"
        )

    override fun toString(): String {
        // Capacity 69 is 21 prefix characters, 47 for the class name and 1 for the closing
        // parenthesis.
        return buildString(69) {
            append("GeneratedJsonAdapter(").append("PendingAuthorisationTransactionsResponseWrapper")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PendingAuthorisationTransactionsResponseWrapper {
        reader.beginObject()
        var status: String? = null
        var data_: PendingAuthorisationTransactionsResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their whole values are skipped, which keeps the reader
                    // aligned on the next key.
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
                    data_ = pendingAuthorisationTransactionsResponseAdapter.fromJson(reader)
                    // An explicit "data": null fails here, even though the inner adapter allows a
                    // null transaction inside data.
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
            }
        }
        reader.endObject()
        // After the object closes, any required field that is still null was absent from the
        // input. Status is checked first, so an object missing both keys reports status.
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        return PendingAuthorisationTransactionsResponseWrapper(
            status, data_
        )
    }

    override fun toJson(writer: JsonWriter, value: PendingAuthorisationTransactionsResponseWrapper?) {
        // Writing a null wrapper throws unless this adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        pendingAuthorisationTransactionsResponseAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
