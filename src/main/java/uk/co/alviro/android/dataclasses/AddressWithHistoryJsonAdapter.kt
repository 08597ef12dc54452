/*
 * Reads and writes AddressWithHistory JSON and honours country, the one property with a default
 * value. fromJson records in a bitmask whether country was read. If it was, fromJson calls the
 * primary constructor directly. Otherwise it calls, by reflection, the Kotlin constructor that
 * takes a default mask, so country falls back to its declared value. That constructor is looked up
 * when first needed and cached in constructorRef. toJson writes all ten properties in a fixed
 * order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class AddressWithHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<AddressWithHistory>() {

    /**
     * Indices 0 to 9 in this list are what selectName returns and what the when branches match.
     * Country's index 9 is also its bit in the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("county", "district",
        "flatNumber", "houseName", "houseNumber", "postcode", "street", "town",
        "occupancyMonths", "country")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "county")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "occupancyMonths")

    /**
     * This non-null adapter means an explicit JSON null for country throws rather than being
     * stored.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "country")

    @Volatile
    private var constructorRef: Constructor<AddressWithHistory>? = null

    override fun toString(): String = StringBuilder(40)
            .append("GeneratedJsonAdapter(").append("AddressWithHistory").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): AddressWithHistory {
        reader.beginObject()

        var county: String? = null
        var district: String? = null
        var flatNumber: String? = null
        var houseName: String? = null
        var houseNumber: String? = null
        var postcode: String? = null
        var street: String? = null
        var town: String? = null
        var occupancyMonths: Int? = null
        var country: String? = null

        // Every bit starts set, meaning "use the default". Reading country clears bit 9 (0x200 =
        // 512), giving -1 and ~512 = -513. No other branch touches the mask.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Any of these eight may be missing or a JSON null and simply stay null.
                0 -> county = nullableStringAdapter.fromJson(reader)
                1 -> district = nullableStringAdapter.fromJson(reader)
                2 -> flatNumber = nullableStringAdapter.fromJson(reader)
                3 -> houseName = nullableStringAdapter.fromJson(reader)
                4 -> houseNumber = nullableStringAdapter.fromJson(reader)
                5 -> postcode = nullableStringAdapter.fromJson(reader)
                6 -> street = nullableStringAdapter.fromJson(reader)
                7 -> town = nullableStringAdapter.fromJson(reader)
                8 -> {
                    occupancyMonths = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("occupancyMonths", "occupancyMonths", reader)
                }
                9 -> {
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were present, so the primary constructor can be used
        if (mask == -513) {
            if (occupancyMonths == null) {
                throw Util.missingProperty("occupancyMonths", "occupancyMonths", reader)
            }

            // country is non-null here because bit 9 is cleared only after a non-null read.
            return AddressWithHistory(
                county = county,
                district = district,
                flatNumber = flatNumber,
                houseName = houseName,
                houseNumber = houseNumber,
                postcode = postcode,
                street = street,
                town = town,
                occupancyMonths = occupancyMonths,
                country = country as String
            )
        }
        var constructor = constructorRef
        if (constructor == null) {
            // This list must mirror the ten constructor parameters, followed by an Int mask and
            // the marker type. Adding, removing or reordering a property means changing this list,
            // the newInstance arguments and the options order together.
            constructor = AddressWithHistory::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )!!
            constructorRef = constructor
        }

        // This check runs after the lookup, so a missing occupancyMonths still throws, but the
        // constructor has already been cached.
        if (occupancyMonths == null) {
            throw Util.missingProperty("occupancyMonths", "occupancyMonths", reader)
        }

        // The mask tells the constructor which parameters to default. Only country has a default,
        // so the other set bits have no effect and country becomes "GBR". The final null fills the
        // marker slot.
        return constructor!!.newInstance(
            county,
            district,
            flatNumber,
            houseName,
            houseNumber,
            postcode,
            street,
            town,
            occupancyMonths,
            country,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressWithHistory?) {
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // country is always written, so output from a defaulted read carries "GBR" explicitly.
        value?.let {
            writer.beginObject()
            writer.name("county")
            nullableStringAdapter.toJson(writer, value.county)
            writer.name("district")
            nullableStringAdapter.toJson(writer, value.district)
            writer.name("flatNumber")
            nullableStringAdapter.toJson(writer, value.flatNumber)
            writer.name("houseName")
            nullableStringAdapter.toJson(writer, value.houseName)
            writer.name("houseNumber")
            nullableStringAdapter.toJson(writer, value.houseNumber)
            writer.name("postcode")
            nullableStringAdapter.toJson(writer, value.postcode)
            writer.name("street")
            nullableStringAdapter.toJson(writer, value.street)
            writer.name("town")
            nullableStringAdapter.toJson(writer, value.town)
            writer.name("occupancyMonths")
            intAdapter.toJson(writer, value.occupancyMonths)
            writer.name("country")
            stringAdapter.toJson(writer, value.country)
            writer.endObject()
        }
    }
}
