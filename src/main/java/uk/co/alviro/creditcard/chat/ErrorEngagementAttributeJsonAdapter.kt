/*
 * Reads and writes ErrorEngagementAttribute as a JSON object with keys "type" and "error", passing
 * the nested object to the ErrorDescription adapter obtained from Moshi. fromJson collects fields
 * into locals and tracks in a bitmask whether type arrived. It then picks between the plain
 * constructor and a cached reflective constructor that fills in the default. toJson always writes
 * both keys, in a fixed order.
 */
package uk.co.alviro.creditcard.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [ErrorEngagementAttribute].
 */
public class ErrorEngagementAttributeJsonAdapter(moshi: Moshi) :
    JsonAdapter<ErrorEngagementAttribute>() {
  /**
   * The position of each name here is what selectName returns, so 0 means type and 1 means error;
   * reordering them would break the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val errorDescriptionAdapter: JsonAdapter<ErrorEngagementAttribute.ErrorDescription> =
      moshi.adapter(ErrorEngagementAttribute.ErrorDescription::class.java, emptySet(), "error")

  @Volatile
  private var constructorRef: Constructor<ErrorEngagementAttribute>? = null

  override fun fromJson(reader: JsonReader): ErrorEngagementAttribute {
    var type: String? = null
    var error: ErrorEngagementAttribute.ErrorDescription? = null
    // Bit 0 stays set while "type" is missing, so its default value is used
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          // Clearing bit 0 turns -1 into -2; for example, {"type":"x","error":{...}} ends with
          // mask0 == -2.
          mask0 = mask0 and 1.inv()
        }
        1 -> error = errorDescriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
            "error", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means type was read, so the ordinary constructor is enough, and the cast holds because a
    // JSON null for type already threw at the read. A repeated key simply overwrites the earlier
    // value.
    if (mask0 == -2) {
      return ErrorEngagementAttribute(
          type = type as String,
          error = error ?: throw Util.missingProperty("error", "error", reader)
      )
    }
    // Invoke the synthetic defaults constructor reflectively
    val localConstructor: Constructor<ErrorEngagementAttribute> = this.constructorRef
        ?: ErrorEngagementAttribute::class.java.getDeclaredConstructor(String::class.java,
            ErrorEngagementAttribute.ErrorDescription::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask argument still has bit 0 set, so type gets its default "error"; for example,
    // {"error":{...}} leaves mask0 at -1. A missing error throws on both paths.
    return localConstructor.newInstance(
        type,
        error ?: throw Util.missingProperty("error", "error", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ErrorEngagementAttribute?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("error")
    errorDescriptionAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ErrorEngagementAttribute").append(')') }
}
