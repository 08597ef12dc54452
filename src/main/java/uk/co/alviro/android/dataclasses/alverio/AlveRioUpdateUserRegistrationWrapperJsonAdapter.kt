/*
 * Reads and writes AlveRioUpdateUserRegistrationWrapper, whose status and data keys are both
 * required and non-null. fromJson stores each key in a local as it appears and skips unknown keys.
 * Only after the object closes does it check that both keys were seen, and then it builds the
 * wrapper. toJson writes status, then data.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlveRioUpdateUserRegistrationWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlveRioUpdateUserRegistrationWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    /**
     * Data has no fixed type, so Moshi's built-in Any adapter decodes it into plain values:
     * objects become maps, arrays become lists and numbers become doubles.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "data") 
    public override fun toString(): String =
        buildString(62) { append("GeneratedJsonAdapter("); append("AlveRioUpdateUserRegistrationWrapper"); append(')'); }
    
    public override fun fromJson(reader: JsonReader): AlveRioUpdateUserRegistrationWrapper {
        var status: String? = null
        var data_: Any? = null
        reader.beginObject()
        while (reader.hasNext()) { 
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, while an absent key is caught only
                    // after the loop.
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    data_ = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared fails here; for example {"status":"ok"} reaches this point
        // with data_ still null and throws for data.
        return AlveRioUpdateUserRegistrationWrapper(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }
    
    public override fun toJson(writer: JsonWriter,
            value_: AlveRioUpdateUserRegistrationWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        anyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
