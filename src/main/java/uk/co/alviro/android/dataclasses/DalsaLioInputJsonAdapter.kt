/*
 * Converts DalsaLioInput to and from a JSON object of six string fields, all through one shared
 * String adapter. fromJson reads names in any order, rejects explicit nulls, skips unknown keys,
 * and records in a bit mask whether ipAddress was supplied. When ipAddress was supplied, the
 * primary constructor is called directly. Otherwise a reflective constructor that takes the mask
 * is looked up once, cached, and lets Kotlin fill in the default. toJson writes all six fields.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

/**
 * ```
 * data class DalsaLioInput(
 *   val sessionId: String,
 *   val eventType: String,
 *   val brand: String,
 *   val customerEventType: String,
 *   val policy: String,
 *   var ipAddress: String = ""
 * )
 * ```
 */
public class DalsaLioInputJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DalsaLioInput>() {
  /**
   * The index order here matches the when branches in fromJson: selectName returns 0 for sessionId
   * up to 5 for ipAddress, or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "eventType",
      "brand", "customerEventType", "policy", "ipAddress")

  /**
   * One adapter serves every field because all six are non-null Strings, and a JSON null read
   * through it leads to unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  /**
   * Filled lazily by fromJson and marked volatile so other threads see the stored reference; a
   * race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DalsaLioInput>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DalsaLioInput").append(')') }

  override fun fromJson(reader: JsonReader): DalsaLioInput {
    var sessionId: String? = null
    var eventType: String? = null
    var brand: String? = null
    var customerEventType: String? = null
    var policy: String? = null
    var ipAddress: String? = null
    // Bit 5 (0x20) stands for ipAddress. All bits start set, meaning the default is used until the
    // field is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sessionId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sessionId", "sessionId", reader)
        1 -> eventType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("eventType", "eventType", reader)
        2 -> brand = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("brand", "brand", reader)
        3 -> customerEventType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("customerEventType", "customerEventType", reader)
        4 -> policy = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("policy", "policy", reader)
        5 -> {
          ipAddress = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ipAddress", "ipAddress", reader)
          // Clearing bit 5 turns -1 into -33, which tells the synthetic constructor that ipAddress
          // was supplied.
          mask0 = mask0 and 0x00000020.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -33 means ipAddress was read, so the cast cannot fail, and no default is needed;
    // any required field that is absent still throws missingProperty.
    if (mask0 == -33) {
      @Suppress("UNCHECKED_CAST")
      return DalsaLioInput(
          sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
          eventType = eventType ?: throw Util.missingProperty("eventType", "eventType", reader),
          brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
          customerEventType = customerEventType
              ?: throw Util.missingProperty("customerEventType", "customerEventType", reader),
          policy = policy ?: throw Util.missingProperty("policy", "policy", reader),
          ipAddress = ipAddress as String
      )
    } else {
      // The synthetic signature takes the six fields, the Int mask and the marker type. A set bit
      // makes it ignore the passed ipAddress, here null, and use the default.
      val localConstructor: Constructor<DalsaLioInput> = this.constructorRef ?:
          DalsaLioInput::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The trailing null fills the marker parameter slot.
      return localConstructor.newInstance(
          sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
          eventType ?: throw Util.missingProperty("eventType", "eventType", reader),
          brand ?: throw Util.missingProperty("brand", "brand", reader),
          customerEventType ?:
              throw Util.missingProperty("customerEventType", "customerEventType", reader),
          policy ?: throw Util.missingProperty("policy", "policy", reader),
          ipAddress,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DalsaLioInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output field order is fixed, whatever order the input had.
    writer.beginObject()
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("eventType")
    stringAdapter.toJson(writer, value_.eventType)
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.name("customerEventType")
    stringAdapter.toJson(writer, value_.customerEventType)
    writer.name("policy")
    stringAdapter.toJson(writer, value_.policy)
    writer.name("ipAddress")
    stringAdapter.toJson(writer, value_.ipAddress)
    writer.endObject()
  }
}
