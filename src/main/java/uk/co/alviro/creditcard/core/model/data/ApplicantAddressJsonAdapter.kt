/*
 * Reads and writes ApplicantAddress as a JSON object with Moshi. fromJson walks the object's
 * names, matching each against options by index and skipping unknown ones. It records in a bit
 * mask whether "country" was seen. When it was, the plain constructor is called; otherwise
 * Kotlin's default-argument constructor fills in the default, and that constructor is looked up
 * once by reflection and cached. toJson writes all nine names in a fixed order.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ApplicantAddressJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicantAddress>() {
    /**
     * The order of names here fixes the indices that selectName returns, and the when branches in
     * fromJson must use the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "county",
        "district",
        "flatNumber",
        "houseName",
        "houseNumber",
        "postcode",
        "street",
        "town",
        "country"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "county")

    /**
     * Used only for country, whose JSON value must not be null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "country")

    /**
     * Caches the reflected constructor; concurrent first calls may each look it up, and whichever
     * is stored last is reused.
     */
    @Volatile
    private var constructorRef: Constructor<ApplicantAddress>? = null

    override fun fromJson(reader: JsonReader): ApplicantAddress {
        reader.beginObject()
        // Bit 8 stays set while "country" is absent, so the default value is used
        var mask = -1
        var county: String? = null
        var district: String? = null
        var flatNumber: String? = null
        var houseName: String? = null
        var houseNumber: String? = null
        var postcode: String? = null
        var street: String? = null
        var town: String? = null
        var country: String? = null
        while (reader.hasNext()) {
            // Gives the index of a known name in options, or -1, in which case the unread name and
            // its whole value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> county = nullableStringAdapter.fromJson(reader)
                1 -> district = nullableStringAdapter.fromJson(reader)
                2 -> flatNumber = nullableStringAdapter.fromJson(reader)
                3 -> houseName = nullableStringAdapter.fromJson(reader)
                4 -> houseNumber = nullableStringAdapter.fromJson(reader)
                5 -> postcode = nullableStringAdapter.fromJson(reader)
                6 -> street = nullableStringAdapter.fromJson(reader)
                7 -> town = nullableStringAdapter.fromJson(reader)
                8 -> {
                    // An explicit JSON null for country throws rather than falling back to the
                    // default, and a repeated key overwrites the earlier value.
                    country = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("country", "country", reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // -257 is -1 with only bit 8 cleared, which means country was read and no defaults are
        // needed.
        if (mask == -257) {
            return ApplicantAddress(
                county,
                district,
                flatNumber,
                houseName,
                houseNumber,
                postcode,
                street,
                town,
                country as String
            )
        }
        // The parameters are the nine properties, then the mask and a marker. A set bit in the
        // mask makes the constructor use that parameter's default, so an absent country (mask
        // still -1) becomes "GBR".
        val localConstructor: Constructor<ApplicantAddress> = this.constructorRef
            ?: ApplicantAddress::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            county,
            district,
            flatNumber,
            houseName,
            houseNumber,
            postcode,
            street,
            town,
            country,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ApplicantAddress?) {
        // A null top-level value is rejected; wrapping the adapter with nullSafe() allows it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null address parts are passed on to the writer, and whether they are emitted depends on
        // its serializeNulls setting.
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
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ApplicantAddress").append(')')
    }
}
