/*
 * Reads and writes BindDeviceInfo as JSON. clientId and clientSecret have constructor defaults, so
 * fromJson records in a bit mask which of them arrived. When both are present it calls the plain
 * constructor. Otherwise it calls the Kotlin synthetic defaults constructor through reflection,
 * which lets the class fill in the missing values. That reflective constructor is looked up once
 * and cached in constructorRef. toJson always writes all four fields.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class BindDeviceInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BindDeviceInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description", "deviceInfo",
      "clientId", "clientSecret")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val listOfBindDevicePairAdapter: JsonAdapter<List<BindDevicePair>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BindDevicePair::class.java),
      emptySet(), "deviceInfo")

  @Volatile
  private var constructorRef: Constructor<BindDeviceInfo>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BindDeviceInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): BindDeviceInfo {
    var description: String? = null
    var deviceInfo: List<BindDevicePair>? = null
    var clientId: String? = null
    var clientSecret: String? = null
    // Every bit starts set. Bit 0x4 stands for clientId and bit 0x8 for clientSecret, the third
    // and fourth constructor parameters. A set bit means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
            "description", reader)
        1 -> deviceInfo = listOfBindDevicePairAdapter.fromJson(reader) ?: throw
            unexpectedNull("deviceInfo", "deviceInfo", reader)
        2 -> {
          clientId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("clientId", "clientId",
              reader)
          // Clearing the bit records that clientId was supplied, so its default is not applied.
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          clientSecret = stringAdapter.fromJson(reader) ?: throw unexpectedNull("clientSecret",
              "clientSecret", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 0x4 and 0x8 cleared, so this branch runs only when both defaulted
    // fields were read. For example, JSON with only description and deviceInfo leaves mask0 at -1
    // and takes the reflective path.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BindDeviceInfo(
          description = description ?: throw missingProperty("description", "description", reader),
          deviceInfo = deviceInfo ?: throw missingProperty("deviceInfo", "deviceInfo", reader),
          clientId = clientId as String,
          clientSecret = clientSecret as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor = this.constructorRef ?: BindDeviceInfo::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The lookup result is stored so later calls skip getDeclaredConstructor.
        this.constructorRef = it
      }
      // The mask tells the synthetic constructor which null arguments to replace with their
      // defaults, and the trailing null fills the marker parameter. The required fields still
      // throw missingProperty before the call.
      return localConstructor.newInstance(
          description ?: throw missingProperty("description", "description", reader),
          deviceInfo ?: throw missingProperty("deviceInfo", "deviceInfo", reader),
          clientId,
          clientSecret,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BindDeviceInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("deviceInfo")
    listOfBindDevicePairAdapter.toJson(writer, value_.deviceInfo)
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("clientSecret")
    // Defaulted credentials are written like any other field, so a decoded object serializes with
    // whatever value the constructor supplied.
    stringAdapter.toJson(writer, value_.clientSecret)
    writer.endObject()
  }
}
