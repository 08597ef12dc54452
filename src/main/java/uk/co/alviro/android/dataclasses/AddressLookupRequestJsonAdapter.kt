/*
 * Converts AddressLookupRequest to and from a JSON object holding one postcode string. fromJson
 * loops over the fields, keeps the last postcode it sees, skips any other field, and throws if
 * postcode is null or absent. toJson writes just that one field.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressLookupRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressLookupRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("postcode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "postcode")

    override fun toString(): String = "GeneratedJsonAdapter(AddressLookupRequest)"

    override fun fromJson(reader: JsonReader): AddressLookupRequest {
        var postcode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null throws here at once, whereas a postcode that is absent is caught
                // only after the object has been closed.
                0 -> postcode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postcode", "postcode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the missing-property check, so on success the
        // reader is left positioned after this object.
        reader.endObject()

        return AddressLookupRequest(
            postcode ?: throw Util.missingProperty("postcode", "postcode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressLookupRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("postcode")
        this.stringAdapter.toJson(writer, value.postcode)
        writer.endObject()
    }
}
