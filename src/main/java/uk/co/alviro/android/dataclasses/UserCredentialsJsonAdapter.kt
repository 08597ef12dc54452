/*
 * Converts UserCredentials to and from a JSON object with the keys brand, username, password,
 * clientId and clientSecret, using one shared String adapter for every value. fromJson reads the
 * keys in any order into local variables and records in a bitmask whether clientId and
 * clientSecret were seen. Once the object is closed, it either calls the ordinary constructor or a
 * reflectively found defaults constructor that receives that mask. toJson always writes all five
 * keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserCredentialsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserCredentials>() {
  /**
   * selectName returns this list's index of the matched key (0 for brand to 4 for clientSecret),
   * or -1 for any other key, so the when branches must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand", "username", "password",
      "clientId", "clientSecret")

  /**
   * One adapter serves all five String properties, since they share a type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "brand")

  @Volatile
  private var constructorRef: Constructor<UserCredentials>? = null

  override fun toString(): String {
    // The capacity 37 is the 21-character prefix, the 15-character class name and the closing
    // parenthesis.
    val result = StringBuilder(37)
    return result.append("GeneratedJsonAdapter(").append("UserCredentials").append(')').toString()
  }

  override fun fromJson(reader: JsonReader): UserCredentials {
    // Bits of properties that keep their default value; cleared when the JSON sets them.
    var mask0 = -1
    var brand: String? = null
    var username: String? = null
    var password: String? = null
    var clientId: String? = null
    var clientSecret: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          brand = stringAdapter.fromJson(reader)
          // A key that is present but set to JSON null throws here at once; only an absent key
          // reaches the missingProperty checks after the loop.
          if (brand == null) throw Util.unexpectedNull("brand", "brand", reader)
        }
        1 -> {
          username = stringAdapter.fromJson(reader)
          if (username == null) throw Util.unexpectedNull("username", "username", reader)
        }
        2 -> {
          password = stringAdapter.fromJson(reader)
          if (password == null) throw Util.unexpectedNull("password", "password", reader)
        }
        3 -> {
          clientId = stringAdapter.fromJson(reader)
          if (clientId == null) throw Util.unexpectedNull("clientId", "clientId", reader)
          // Clearing bit 3 (value 8) only after a non-null value is stored ties the mask to
          // clientId being set; a duplicate key simply overwrites the earlier value.
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          clientSecret = stringAdapter.fromJson(reader)
          if (clientSecret == null) throw Util.unexpectedNull("clientSecret", "clientSecret",
              reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both defaulted properties were present, so the primary constructor can be used.
    if (mask0 == -25) {
      // The mask starts at -1 and clearing bits 3 and 4 gives -1 - 8 - 16 = -25, so this branch is
      // taken only when both were set and the casts below cannot fail.
      return UserCredentials(
          brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
          username = username ?: throw Util.missingProperty("username", "username", reader),
          password = password ?: throw Util.missingProperty("password", "password", reader),
          clientId = clientId as String,
          clientSecret = clientSecret as String
      )
    } else {
      // Use the synthetic defaults constructor so missing properties get their default values.
      val localConstructor: Constructor<UserCredentials> = this.constructorRef
          ?: UserCredentials::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The Int is the mask whose bits 3 and 4 mark which of clientId and clientSecret fall back
      // to defaults; their null arguments here are then replaced, and the last null fills the
      // marker parameter.
      return localConstructor.newInstance(
          brand ?: throw Util.missingProperty("brand", "brand", reader),
          username ?: throw Util.missingProperty("username", "username", reader),
          password ?: throw Util.missingProperty("password", "password", reader),
          clientId,
          clientSecret,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UserCredentials?) {
    // Nullable input is accepted only to match the JsonAdapter signature; null must be handled by
    // a nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    stringAdapter.toJson(writer, value.brand)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("clientId")
    stringAdapter.toJson(writer, value.clientId)
    writer.name("clientSecret")
    stringAdapter.toJson(writer, value.clientSecret)
    writer.endObject()
  }
}
