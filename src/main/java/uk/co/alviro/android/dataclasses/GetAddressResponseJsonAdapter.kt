/*
 * Reads and writes GetAddressResponse as a flat JSON object through Moshi, using one adapter for
 * the state, one for nullable strings and one for the non-null country. fromJson collects each key
 * into a local, then builds the object in one of two ways. When country was present it calls the
 * primary constructor. Otherwise it calls Kotlin's default-argument constructor, found by
 * reflection and cached in constructorRef, so that the "GBR" default still applies. A bitmask
 * records which defaulted parameters were supplied and chooses between the two paths. toJson
 * writes every property in declaration order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST", "ArrayInDataClass",
    "RedundantVisibilityModifier", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName",
    "RedundantSetter", "RedundantGetter")
public class GetAddressResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetAddressResponse>() {
  /**
   * Key order fixes the indices selectName returns (0 is state, 10 is country), and the when
   * branches below depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state", "subState",
      "county", "district", "flatNumber", "houseName", "houseNumber",
      "postcode", "street", "town", "country")

  private val getAddressResponseStateAdapter: JsonAdapter<GetAddressResponseState>
      = moshi.adapter(GetAddressResponseState::class.java, emptySet(), "state")

  /**
   * Used for the nine optional strings; a JSON null simply yields null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "subState")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "country")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GetAddressResponse").append(')')
  }

  /**
   * Reflective handle to the default-argument constructor, looked up at most once per stored
   * value. It is volatile so a stored handle is visible to other threads; concurrent first calls
   * may each look it up and store an equivalent result.
   */
  @Volatile
  private var constructorRef: Constructor<GetAddressResponse>? = null

  public override fun fromJson(reader: JsonReader): GetAddressResponse {
    return reader.beginObject().let {
      var state: GetAddressResponseState? = null
      var subState: String? = null
      var county: String? = null
      var district: String? = null
      var flatNumber: String? = null
      var houseName: String? = null
      var houseNumber: String? = null
      var postcode: String? = null
      var street: String? = null
      var town: String? = null
      var country: String? = null
      // Bitmask for defaulted parameters, starting with all bits set (-1). A set bit tells the
      // default-argument constructor to use the declared default for that parameter position.
      var _mask0 = -1
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
          // state is required: a JSON null throws here, and a missing key throws when the object
          // is built.
          0 -> state = getAddressResponseStateAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("state", "state", reader)
          // Optional strings stay null when their key is absent, so an absent key and an explicit
          // null cannot be told apart afterwards.
          1 -> subState = nullableStringAdapter.fromJson(reader)
          2 -> county = nullableStringAdapter.fromJson(reader)
          3 -> district = nullableStringAdapter.fromJson(reader)
          4 -> flatNumber = nullableStringAdapter.fromJson(reader)
          5 -> houseName = nullableStringAdapter.fromJson(reader)
          6 -> houseNumber = nullableStringAdapter.fromJson(reader)
          7 -> postcode = nullableStringAdapter.fromJson(reader)
          8 -> street = nullableStringAdapter.fromJson(reader)
          9 -> town = nullableStringAdapter.fromJson(reader)
          10 -> {
            // A JSON null for country is rejected here instead of falling back to the default.
            country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
                        // Clears bit 10 (0x400), which is country's parameter position, marking it
                        // as supplied.
                        _mask0 = _mask0 and 0x400.inv()
          }
        }
      }
      reader.endObject()
      // Example: once country is read, -1 with 0x400 cleared equals 0xFFFFFBFF, so the primary
      // constructor is used. Without country the mask stays -1 and the reflective path applies
      // "GBR".
      if (_mask0 == 0xFFFFFBFF.toInt()) {
        return@let GetAddressResponse(
          state = state ?: throw Util.missingProperty("state", "state", reader),
          subState = subState,
          county = county,
          district = district,
          flatNumber = flatNumber,
          houseName = houseName,
          houseNumber = houseNumber,
          postcode = postcode,
          street = street,
          town = town,
          country = country as String
        )
      } else {
        // The signature lists the eleven properties, then the Int mask and Kotlin's
        // DefaultConstructorMarker, matching the extra constructor Kotlin declares for classes
        // with default arguments.
        val localConstructor: Constructor<GetAddressResponse> =
            this.constructorRef ?:
            GetAddressResponse::class.java.getDeclaredConstructor(GetAddressResponseState::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // country arrives as null with bit 10 still set, so the constructor substitutes "GBR"; the
        // trailing null fills the marker parameter.
        return@let localConstructor.newInstance(
          state ?: throw Util.missingProperty("state", "state", reader),
          subState,
          county,
          district,
          flatNumber,
          houseName,
          houseNumber,
          postcode,
          street,
          town,
          country,
          _mask0,
          null
        )
      }
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GetAddressResponse?) {
    // Writing a null instance is rejected; wrap the adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written in the same order as the options list. Null optional fields are
    // kept or dropped according to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("state")
    getAddressResponseStateAdapter.toJson(writer, value_.state)
    writer.name("subState")
    nullableStringAdapter.toJson(writer, value_.subState)
    writer.name("county")
    nullableStringAdapter.toJson(writer, value_.county)
    writer.name("district")
    nullableStringAdapter.toJson(writer, value_.district)
    writer.name("flatNumber")
    nullableStringAdapter.toJson(writer, value_.flatNumber)
    writer.name("houseName")
    nullableStringAdapter.toJson(writer, value_.houseName)
    writer.name("houseNumber")
    nullableStringAdapter.toJson(writer, value_.houseNumber)
    writer.name("postcode")
    nullableStringAdapter.toJson(writer, value_.postcode)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value_.street)
    writer.name("town")
    nullableStringAdapter.toJson(writer, value_.town)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.endObject()
  }
}
