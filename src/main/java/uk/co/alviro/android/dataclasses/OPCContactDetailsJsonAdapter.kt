/*
 * Converts OPCContactDetails to and from a JSON object for Moshi. Reading walks the keys once,
 * maps each to an index through a fixed option table, keeps each value in a local variable, and
 * builds the data class only after the object closes. Writing emits all eight keys in a fixed
 * order even when a value is null; whether a null then appears in the output depends on the
 * writer's settings.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OPCContactDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<OPCContactDetails>() {
    /**
     * fromJson's branches depend on this order: selectName returns 0 for "name" up to 7 for
     * "postalCode", so reordering one without the other swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "phoneNumber", "address1", "address2", "countryCode", "locality",
        "administrativeArea", "postalCode"
    )
    /**
     * A single adapter serves all eight fields because all are nullable strings, and a JSON null
     * reads back as null without throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): OPCContactDetails {
      var name: String? = null
      var phoneNumber: String? = null
      var address1: String? = null
      var address2: String? = null
      var countryCode: String? = null
      var locality: String? = null
      var administrativeArea: String? = null
      var postalCode: String? = null

      reader.beginObject()
      while (reader.hasNext()) {
        // A key missing from the options yields -1 and is skipped; a repeated key overwrites the
        // earlier value, so the last occurrence wins.
        when (reader.selectName(options)) {
          0 -> name = nullableStringAdapter.fromJson(reader)
          1 -> phoneNumber = nullableStringAdapter.fromJson(reader)
          2 -> address1 = nullableStringAdapter.fromJson(reader)
          3 -> address2 = nullableStringAdapter.fromJson(reader)
          4 -> countryCode = nullableStringAdapter.fromJson(reader)
          5 -> locality = nullableStringAdapter.fromJson(reader)
          6 -> administrativeArea = nullableStringAdapter.fromJson(reader)
          7 -> postalCode = nullableStringAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Keys that never appeared leave their variables null, so an empty object {} yields a
      // contact with every field null.
      return OPCContactDetails(
          name = name,
          phoneNumber = phoneNumber,
          address1 = address1,
          address2 = address2,
          countryCode = countryCode,
          locality = locality,
          administrativeArea = administrativeArea,
          postalCode = postalCode,
      )
    }

    override fun toJson(writer: JsonWriter, value: OPCContactDetails?) {
      // A null top-level value is rejected here rather than written as JSON null, even though
      // every field inside may be null.
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("name")
      nullableStringAdapter.toJson(writer, value.name)
      writer.name("phoneNumber")
      nullableStringAdapter.toJson(writer, value.phoneNumber)
      writer.name("address1")
      nullableStringAdapter.toJson(writer, value.address1)
      writer.name("address2")
      nullableStringAdapter.toJson(writer, value.address2)
      writer.name("countryCode")
      nullableStringAdapter.toJson(writer, value.countryCode)
      writer.name("locality")
      nullableStringAdapter.toJson(writer, value.locality)
      writer.name("administrativeArea")
      nullableStringAdapter.toJson(writer, value.administrativeArea)
      writer.name("postalCode")
      nullableStringAdapter.toJson(writer, value.postalCode)
      writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(39).run {
            append("GeneratedJsonAdapter(")
            append("OPCContactDetails")
            append(')')
            toString()
        }
    }
}
