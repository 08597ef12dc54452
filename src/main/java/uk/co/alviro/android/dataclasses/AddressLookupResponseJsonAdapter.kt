/*
 * Converts JSON objects to and from AddressLookupResponse with Moshi. fromJson reads keys in any
 * order into local variables, then checks the required ones and builds the object. toJson writes
 * the three properties back in a fixed order. The three delegate adapters are taken from the Moshi
 * instance once, at construction, and reused for every call.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects

class AddressLookupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddressLookupResponse>() {

    /**
     * The key order here fixes the indices that selectName returns, so the when branches in
     * fromJson must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state", "subState", "addresses")

    private val addressLookupStateAdapter: JsonAdapter<AddressLookupState> =
        moshi.adapter(AddressLookupState::class.java, emptySet(), "state")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subState")

    private val listOfAddressSummaryAdapter: JsonAdapter<List<AddressSummary>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AddressSummary::class.java), emptySet(), "addresses")

    /**
     * Capacity 43 is the exact length of "GeneratedJsonAdapter(AddressLookupResponse)", which is
     * 21 + 21 + 1.
     */
    override fun toString(): String = StringBuilder(43)
            .append("GeneratedJsonAdapter(").append("AddressLookupResponse").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): AddressLookupResponse {
        reader.beginObject()

        var state: AddressLookupState? = null
        var subState: String? = null
        var addresses: List<AddressSummary>? = null

        while (reader.hasNext()) {
            // selectName gives -1 for an unknown key without consuming it, so both the name and
            // its value are skipped. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    state = addressLookupStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                }
                // subState may be absent or a JSON null, and either way it stays null.
                1 -> subState = nullableStringAdapter.fromJson(reader)
                2 -> {
                    addresses = listOfAddressSummaryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addresses", "addresses", reader)
                }
            }
        }
        reader.endObject()

        // A missing state or addresses key throws here, because an explicit null for either was
        // already rejected inside the loop.
        if (state == null) {
            throw Util.missingProperty("state", "state", reader)
        }

        if (addresses == null) {
            throw Util.missingProperty("addresses", "addresses", reader)
        }

        return AddressLookupResponse(state, subState, addresses)
    }

    override fun toJson(writer: JsonWriter, value: AddressLookupResponse?) {
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
                value?.let {
        writer.beginObject()
        writer.name("state")
        addressLookupStateAdapter.toJson(writer, value.state)
        writer.name("subState")
        nullableStringAdapter.toJson(writer, value.subState)
        writer.name("addresses")
        listOfAddressSummaryAdapter.toJson(writer, value.addresses)
        writer.endObject()
    }
}

}
