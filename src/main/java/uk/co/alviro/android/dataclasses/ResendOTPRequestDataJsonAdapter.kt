/*
 * Converts ResendOTPRequestData to and from a JSON object with the string keys sessionData,
 * clientId and clientSecret, where only sessionData is required. fromJson reads the keys in any
 * order, notes in mask0 which defaulted fields were supplied, and chooses between a direct
 * constructor call and the reflective defaults constructor. toJson always writes all three keys,
 * so the defaults are written out too.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * class ResendOTPRequestData (
 *   val sessionData: String,
 *   val clientId: String = "YOUR_CLIENT_ID",
 *   val clientSecret: String = "YOUR_CLIENT_SECRET"
 * )
 * ```
 */
class ResendOTPRequestDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResendOTPRequestData>() {
  /**
   * The list order sets the indexes that selectName returns; it must stay in step with the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionData",
      "clientId", "clientSecret")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionData")

  /**
   * Holds the defaults constructor after its first lookup, so reflection runs once per adapter; a
   * race can only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ResendOTPRequestData>? = null

  /**
   * Capacity 42 matches the length of GeneratedJsonAdapter(ResendOTPRequestData).
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ResendOTPRequestData").append(')') }

  override fun fromJson(reader: JsonReader): ResendOTPRequestData {
    var sessionData: String? = null
    var clientId: String? = null
    var clientSecret: String? = null
    // Bit 1 stands for clientId and bit 2 for clientSecret; each is cleared when its key is read,
    // and a set bit tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> { sessionData = stringAdapter.fromJson(reader)
          if (sessionData == null) {
            // A null for a required or a defaulted field is rejected; only omitting a defaulted
            // key lets its default apply.
            throw Util.unexpectedNull("sessionData", "sessionData", reader)
          }
        }
        1 -> { clientId = stringAdapter.fromJson(reader)
          if (clientId == null) {
            throw Util.unexpectedNull("clientId", "clientId", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> { clientSecret = stringAdapter.fromJson(reader)
          if (clientSecret == null) {
            throw Util.unexpectedNull("clientSecret", "clientSecret", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: JSON with only sessionData leaves mask0 at -1, which differs from 0xfffffff9, so
    // the reflective branch runs and both defaults apply.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ResendOTPRequestData(
          sessionData = sessionData ?: throw Util.missingProperty("sessionData", "sessionData",
              reader),
          clientId = clientId!!,
          clientSecret = clientSecret!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
      ResendOTPRequestData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask comes after the three strings and is followed by null for the marker parameter;
      // clientId or clientSecret may be null here, but their set bits make the constructor use the
      // defaults.
      return localConstructor.newInstance(
          sessionData ?: throw Util.missingProperty("sessionData", "sessionData", reader),
          clientId,
          clientSecret,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResendOTPRequestData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionData")
    stringAdapter.toJson(writer, value_.sessionData)
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("clientSecret")
    stringAdapter.toJson(writer, value_.clientSecret)
    writer.endObject()
  }
}
