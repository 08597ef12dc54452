/*
 * Converts between AlveRioRegisterUserWrapper and a JSON object with the keys "status" and "data"
 * using Moshi. The constructor fetches one delegate adapter per field from the Moshi instance.
 * fromJson walks the object once, matches each key by its index in the options table, hands the
 * value to that field's adapter and skips any other key. Both fields are required and non-null.
 * toJson writes them back in a fixed order.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlveRioRegisterUserWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<AlveRioRegisterUserWrapper>() {
    /**
     * Each name's position here is the index that selectName returns, so 0 is status and 1 is
     * data; reordering this list without changing the when branches would send values to the wrong
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    private val alveRioRegisterUserResponseAdapter: JsonAdapter<AlveRioRegisterUserResponse> = moshi.adapter(AlveRioRegisterUserResponse::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(AlveRioRegisterUserWrapper)"

    override fun fromJson(reader: JsonReader): AlveRioRegisterUserWrapper {
        reader.beginObject()
        var status: String? = null
        var data_: AlveRioRegisterUserResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value have to be skipped so that the reader is left at
                    // the next key; skipping only the name would misalign the rest of the loop.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> data_ = alveRioRegisterUserResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // The branches above throw on an explicit JSON null, so a null here means the key never
        // appeared; {"status":"ok"} fails at the data check.
        if (status == null) throw Util.missingProperty("status", "status", reader)
        if (data_ == null) throw Util.missingProperty("data_", "data", reader)
        return AlveRioRegisterUserWrapper(status, data_)
    }

    override fun toJson(writer: JsonWriter, wrapper: AlveRioRegisterUserWrapper?) {
        if (wrapper == null) {
            // A null wrapper is rejected here; callers that need nulls must use the nullSafe form
            // of this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, wrapper.status)
        writer.name("data")
        alveRioRegisterUserResponseAdapter.toJson(writer, wrapper.data)
        writer.endObject()
    }
}
