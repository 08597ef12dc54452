/*
 * Reads and writes LogoutRequest JSON with one String adapter for all three fields. Because
 * clientId and clientSecret have constructor defaults, fromJson records in a bit mask which of
 * them appeared. It then calls either the plain constructor or a reflective one that lets Kotlin
 * fill in the missing defaults.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogoutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("token", "clientId",
      "clientSecret")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "token")

  @Volatile
  private var constructorRef: Constructor<LogoutRequest>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LogoutRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): LogoutRequest {
    // A set bit marks a parameter that keeps its default value
    var mask0 = -1
    var token: String? = null
    var clientId: String? = null
    var clientSecret: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          token = stringAdapter.fromJson(reader)
          if (token == null) {
            throw Util.unexpectedNull("token", "token", reader)
          }
        }
        1 -> {
          clientId = stringAdapter.fromJson(reader)
          if (clientId == null) {
            throw Util.unexpectedNull("clientId", "clientId", reader)
          }
          // Bit 1 is clientId's parameter position. It is cleared only after a non-null read,
          // which is what lets the casts in the plain-constructor branch hold.
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          clientSecret = stringAdapter.fromJson(reader)
          if (clientSecret == null) {
            throw Util.unexpectedNull("clientSecret", "clientSecret", reader)
          }
          mask0 = mask0 and 0x00000004.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both defaulted fields arrived. Bit 0
    // stays set because token has no default and is checked on its own. Example: if only clientId
    // is sent, the mask is 0xfffffffd, so the reflective branch runs.
    return if (mask0 == 0xfffffff9.toInt()) {
      LogoutRequest(token ?: throw Util.missingProperty("token", "token", reader),
          clientId as String, clientSecret as String)
    } else {
      // The constructor with defaults takes the three values, the mask and a marker. It is looked
      // up on first need and kept in the volatile field for later calls.
      val localConstructor: Constructor<LogoutRequest> = this.constructorRef ?:
          LogoutRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // An absent defaulted field is passed as null, and its set mask bit makes the constructor
      // use the default instead.
      localConstructor.newInstance(
          token ?: throw Util.missingProperty("token", "token", reader),
          clientId,
          clientSecret,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: LogoutRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("clientId")
    stringAdapter.toJson(writer, value.clientId)
    writer.name("clientSecret")
    stringAdapter.toJson(writer, value.clientSecret)
    writer.endObject()
  }
}
