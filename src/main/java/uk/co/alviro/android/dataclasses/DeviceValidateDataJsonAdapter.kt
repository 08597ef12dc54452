/*
 * Reads and writes DeviceValidateData JSON while honouring the class's defaults for clientId and
 * clientSecret. During parsing, a bit mask records which defaulted fields were present. When both
 * were present the normal constructor is called; otherwise Kotlin's synthetic defaults constructor
 * is found by reflection, cached, and given the mask.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceValidateDataJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceValidateData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uniqueId", "clientId", "clientSecret")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uniqueId")

  @Volatile
  private var constructorRef: Constructor<DeviceValidateData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"DeviceValidateData"})"

  override fun fromJson(reader: JsonReader): DeviceValidateData {
    reader.beginObject()
    var uniqueId: String? = null
    var clientId: String? = null
    var clientSecret: String? = null
    // Bits stay set for parameters that fall back to their default values.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          uniqueId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueId", "uniqueId", reader)
        }
        1 -> {
          clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId", "clientId", reader)
          // Bit value 2 stands for clientId and 4 for clientSecret; uniqueId has no bit because it
          // has no default and must be present.
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          clientSecret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientSecret", "clientSecret",
              reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // -1 with bits 2 and 4 cleared is -7, so this branch runs only when both fields were read,
    // which is why the casts below hold; with only clientId present the mask is -3 and the else
    // branch defaults clientSecret.
    return if (mask0 == -7) {
      DeviceValidateData(
          uniqueId = uniqueId ?: throw Util.missingProperty("uniqueId", "uniqueId", reader),
          clientId = clientId as String,
          clientSecret = clientSecret as String
      )
    } else {
      // The lookup runs on first use and is stored in the volatile field; the extra Int parameter
      // takes the mask, and the marker parameter receives null.
      @Suppress("UNCHECKED_CAST")
      val constructorRef = this.constructorRef ?:
          DeviceValidateData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      val instance = constructorRef.newInstance(
          uniqueId ?: throw Util.missingProperty("uniqueId", "uniqueId", reader),
          clientId,
          clientSecret,
          mask0,
          null
      )

      instance
    }
  }

  override fun toJson(writer: JsonWriter, value_: DeviceValidateData?) {
    // All three fields are written, including values that came from defaults.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uniqueId")
    stringAdapter.toJson(writer, value_.uniqueId)
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("clientSecret")
    stringAdapter.toJson(writer, value_.clientSecret)
    writer.endObject()
  }
}
