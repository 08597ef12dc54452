/*
 * Converts between AlveRioResponseURLWrapper and a JSON object holding "status" and "data". The
 * nested data object is delegated to the AlveRioResponseURL adapter that Moshi supplies, so the
 * inner responseUrl rules also apply inside this object. fromJson collects both fields in any
 * order, skips unknown keys, and requires both to be present and non-null. toJson writes status
 * first, then data.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlveRioResponseURLWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<AlveRioResponseURLWrapper>() {
    /**
     * The when branches in fromJson depend on this order: index 0 is status and index 1 is data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    /**
     * Moshi resolves this to whatever adapter is registered for AlveRioResponseURL, so a failure
     * while reading the nested object propagates out of fromJson unchanged.
     */
    private val alveRioResponseURLAdapter: JsonAdapter<AlveRioResponseURL> = moshi.adapter(AlveRioResponseURL::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(AlveRioResponseURLWrapper)"

    override fun fromJson(reader: JsonReader): AlveRioResponseURLWrapper {
        reader.beginObject()
        var status: String? = null
        var data_: AlveRioResponseURL? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> data_ = alveRioResponseURLAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        if (status == null) throw Util.missingProperty("status", "status", reader)
        // For example, {"status":"ok","data":{"responseUrl":"u"}} passes both checks, while the
        // same object without data is rejected here.
        if (data_ == null) throw Util.missingProperty("data_", "data", reader)
        return AlveRioResponseURLWrapper(status, data_)
    }

    /**
     * Non-null input is required, as in the other wrappers; wrap this adapter with nullSafe to
     * write a null.
     */
    override fun toJson(writer: JsonWriter, wrapper: AlveRioResponseURLWrapper?) {
        if (wrapper == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, wrapper.status)
        writer.name("data")
        alveRioResponseURLAdapter.toJson(writer, wrapper.data)
        writer.endObject()
    }
}
