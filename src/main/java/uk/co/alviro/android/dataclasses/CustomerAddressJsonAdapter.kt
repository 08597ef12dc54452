/*
 * Converts CustomerAddress to and from a JSON object by hand. The options table maps each known
 * key to an index, fromJson branches on that index to fill one local per field, and toJson writes
 * the same keys back in the same order through one shared string adapter. No field is required, so
 * reading never fails because a key is missing.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerAddressJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerAddress>() {
    /**
     * Index order here must match the branches in fromJson, so moving a name sends its value into
     * the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "houseName", "houseNumber", "addressLine1", "addressLine2", "addressLine3", "city", "country", "postCode"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "houseName"
    )

    /**
     * Capacity 37 is the exact length of the result: 21 for the prefix, 15 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("CustomerAddress").append(')') }

    override fun fromJson(reader: JsonReader): CustomerAddress {
        reader.beginObject()
        var houseName: String? = null
        var houseNumber: String? = null
        var addressLine1: String? = null
        var addressLine2: String? = null
        var addressLine3: String? = null
        var city: String? = null
        var country: String? = null
        var postCode: String? = null
        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 for a key not listed; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> houseName = nullableStringAdapter.fromJson(reader)
                1 -> houseNumber = nullableStringAdapter.fromJson(reader)
                2 -> addressLine1 = nullableStringAdapter.fromJson(reader)
                3 -> addressLine2 = nullableStringAdapter.fromJson(reader)
                4 -> addressLine3 = nullableStringAdapter.fromJson(reader)
                5 -> city = nullableStringAdapter.fromJson(reader)
                6 -> country = nullableStringAdapter.fromJson(reader)
                7 -> postCode = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys never seen stay null, so an empty object yields an address with all eight fields
        // null.
        return CustomerAddress(
            houseName = houseName,
            houseNumber = houseNumber,
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            addressLine3 = addressLine3,
            city = city,
            country = country,
            postCode = postCode
        )
    }

    /**
     * Each key is written even when its value is null; whether a null pair reaches the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, address: CustomerAddress?) {
        if (address == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("houseName")
        nullableStringAdapter.toJson(writer, address.houseName)
        writer.name("houseNumber")
        nullableStringAdapter.toJson(writer, address.houseNumber)
        writer.name("addressLine1")
        nullableStringAdapter.toJson(writer, address.addressLine1)
        writer.name("addressLine2")
        nullableStringAdapter.toJson(writer, address.addressLine2)
        writer.name("addressLine3")
        nullableStringAdapter.toJson(writer, address.addressLine3)
        writer.name("city")
        nullableStringAdapter.toJson(writer, address.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, address.country)
        writer.name("postCode")
        nullableStringAdapter.toJson(writer, address.postCode)
        writer.endObject()
    }
}
