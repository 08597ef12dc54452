/*
 * Converts Customer to and from a JSON object by hand. Known keys are matched by index against the
 * options table, string fields go through one shared nullable string adapter, and the address
 * object is handed to a CustomerAddress adapter obtained from the same Moshi instance. Reading
 * gathers each field into a local and builds the Customer only after the object closes, failing if
 * address was never set. Writing emits all eleven keys in the table's order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerJsonAdapter(moshi: Moshi) : JsonAdapter<Customer>() {
    /**
     * The position of each name is the index the branches in fromJson expect, so both lists must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "customerNumber",
        "title",
        "fullName",
        "firstName",
        "middleName",
        "email",
        "dob",
        "dateOfBirth",
        "homeTelephone",
        "mobileTelephone",
        "address"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "customerNumber"
    )
    /**
     * Reads and writes the nested address at the reader's or writer's current position, so the
     * object sits directly under its key.
     */
    private val customerAddressAdapter: JsonAdapter<CustomerAddress> = moshi.adapter(
        CustomerAddress::class.java, emptySet(), "address"
    )

    override fun toString(): String {
        // Capacity 30 matches the result's length: 21 for the prefix, 8 for the type name and 1
        // for the closing parenthesis.
        return buildString(30) { append("GeneratedJsonAdapter(").append("Customer").append(')') }
    }

    override fun fromJson(reader: JsonReader): Customer {
        reader.beginObject()
        var customerNumber: String? = null
        var title: String? = null
        var fullName: String? = null
        var firstName: String? = null
        var middleName: String? = null
        var email: String? = null
        var dob: String? = null
        var dateOfBirth: String? = null
        var homeTelephone: String? = null
        var mobileTelephone: String? = null
        var address: CustomerAddress? = null
        while (reader.hasNext()) {
            // An unknown key (-1) has both its name and its value skipped, so the reader stays
            // aligned on the next key; a repeated known key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> customerNumber = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> fullName = nullableStringAdapter.fromJson(reader)
                3 -> firstName = nullableStringAdapter.fromJson(reader)
                4 -> middleName = nullableStringAdapter.fromJson(reader)
                5 -> email = nullableStringAdapter.fromJson(reader)
                6 -> dob = nullableStringAdapter.fromJson(reader)
                7 -> dateOfBirth = nullableStringAdapter.fromJson(reader)
                8 -> homeTelephone = nullableStringAdapter.fromJson(reader)
                9 -> mobileTelephone = nullableStringAdapter.fromJson(reader)
                10 -> {
                    address = customerAddressAdapter.fromJson(reader)
                    // An explicit JSON null for address fails here, while the string fields accept
                    // null.
                    if (address == null) {
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reached when no address key was present, so a customer without an address is rejected
        // rather than built with a null address.
        if (address == null) {
            throw Util.missingProperty("address", "address", reader)
        }
        return Customer(
            customerNumber,
            title,
            fullName,
            firstName,
            middleName,
            email,
            dob,
            dateOfBirth,
            homeTelephone,
            mobileTelephone,
            address
        )
    }

    override fun toJson(writer: JsonWriter, customer: Customer?) {
        if (customer == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerNumber")
        nullableStringAdapter.toJson(writer, customer.customerNumber)
        writer.name("title")
        nullableStringAdapter.toJson(writer, customer.title)
        writer.name("fullName")
        nullableStringAdapter.toJson(writer, customer.fullName)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, customer.firstName)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, customer.middleName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, customer.email)
        writer.name("dob")
        nullableStringAdapter.toJson(writer, customer.dob)
        writer.name("dateOfBirth")
        nullableStringAdapter.toJson(writer, customer.dateOfBirth)
        writer.name("homeTelephone")
        nullableStringAdapter.toJson(writer, customer.homeTelephone)
        writer.name("mobileTelephone")
        nullableStringAdapter.toJson(writer, customer.mobileTelephone)
        writer.name("address")
        // The address is written through its own adapter as a nested object, after the ten string
        // keys.
        customerAddressAdapter.toJson(writer, customer.address)
        writer.endObject()
    }
}
