/*
 * Reads and writes AddressSummary as a JSON object with two required strings, id and address. One
 * non-null String adapter, taken from Moshi at construction, serves both keys. fromJson collects
 * the keys in any order, ignores unknown ones, and fails if either key is missing or null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class AddressSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<AddressSummary>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "address")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Capacity 36 is the length of "GeneratedJsonAdapter(AddressSummary)", which is 21 + 14 + 1.
     */
    override fun toString(): String = StringBuilder(36)
        .append("GeneratedJsonAdapter(").append("AddressSummary").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): AddressSummary {
        reader.beginObject()

        var id: String? = null
        var address: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key throws at once instead of being stored.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
            }
        }
        reader.endObject()

        // This is reached only when a key never appeared, since nulls were already rejected while
        // reading.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }

        if (address == null) {
            throw Util.missingProperty("address", "address", reader)
        }

        return AddressSummary(id, address)
    }

    override fun toJson(writer: JsonWriter, value: AddressSummary?) {
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are always written in the order id, then address.
        value?.let {
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value.id)
            writer.name("address")
            stringAdapter.toJson(writer, value.address)
            writer.endObject()
        }
    }
}
