/*
 * Converts SmartPayment objects to and from JSON objects with seven named keys. fromJson reads the
 * keys in any order into nullable locals and rejects explicit nulls. Once the object closes, it
 * checks that every required field arrived. A bit mask records whether isUserSelectedPayment was
 * seen, and that decides between the primary constructor and a reflective constructor that applies
 * the default. toJson writes every field in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SmartPaymentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SmartPayment>() {
  /**
   * selectName returns the position of a key in this list, so this order must match the when
   * branches 0 to 6 in fromJson; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "dateBalancePaidOff",
      "totalPayment", "interestSaved", "isMinimumPayment", "isSuggestedPayment",
      "isUserSelectedPayment")

  /**
   * One float adapter serves amount, totalPayment and interestSaved alike.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dateBalancePaidOff")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isMinimumPayment")

  @Volatile
  private var constructorRef: Constructor<SmartPayment>? = null

  /**
   * A duplicate key keeps the last value read, because each branch simply overwrites its local.
   */
  override fun fromJson(reader: JsonReader): SmartPayment? {
    var amount: Float? = null
    var dateBalancePaidOff: String? = null
    var totalPayment: Float? = null
    var interestSaved: Float? = null
    var isMinimumPayment: Boolean? = null
    var isSuggestedPayment: Boolean? = null
    // Starts as false rather than null, so a non-null Boolean is always available to pass to
    // either constructor.
    var isUserSelectedPayment: Boolean? = false
    // Every bit starts set (-1); bit 6 (0x40) stands for isUserSelectedPayment and is cleared when
    // that key is read, leaving 0xffffffbf. A set bit makes the defaults constructor ignore the
    // passed value and use the declared default.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount =
            floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        1 -> dateBalancePaidOff =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateBalancePaidOff",
            "dateBalancePaidOff", reader)
        2 -> totalPayment =
            floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPayment",
            "totalPayment", reader)
        3 -> interestSaved =
            floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interestSaved",
            "interestSaved", reader)
        4 -> isMinimumPayment =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMinimumPayment",
            "isMinimumPayment", reader)
        5 -> isSuggestedPayment =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuggestedPayment",
            "isSuggestedPayment", reader)
        6 -> {
          isUserSelectedPayment = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isUserSelectedPayment", "isUserSelectedPayment", reader)
          // $mask is the inverted bit of 6
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: input with all seven keys leaves mask0 at 0xffffffbf and takes this branch; input
    // without isUserSelectedPayment leaves -1 and goes to the reflective branch, which yields
    // false.
    if (mask0 == 0xffffffbf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly (the common case)
      return SmartPayment(amount ?: throw Util.missingProperty("amount", "amount", reader),
          dateBalancePaidOff ?: throw Util.missingProperty("dateBalancePaidOff",
          "dateBalancePaidOff", reader),
          totalPayment ?: throw Util.missingProperty("totalPayment", "totalPayment", reader),
          interestSaved ?: throw Util.missingProperty("interestSaved", "interestSaved", reader),
          isMinimumPayment ?: throw Util.missingProperty("isMinimumPayment", "isMinimumPayment",
          reader),
          isSuggestedPayment ?: throw Util.missingProperty("isSuggestedPayment",
          "isSuggestedPayment", reader),
          isUserSelectedPayment!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor, which takes the mask
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SmartPayment> = this.constructorRef ?:
          SmartPayment::class.java.getDeclaredConstructor(Float::class.java,
          String::class.java, Float::class.java, Float::class.java, Boolean::class.java,
          Boolean::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // Missing required fields still throw missingProperty here; the mask and a null marker
      // follow the seven values as extra trailing parameters.
      return localConstructor.newInstance(
          amount ?: throw Util.missingProperty("amount", "amount", reader),
          dateBalancePaidOff ?: throw Util.missingProperty("dateBalancePaidOff",
          "dateBalancePaidOff", reader),
          totalPayment ?: throw Util.missingProperty("totalPayment", "totalPayment", reader),
          interestSaved ?: throw Util.missingProperty("interestSaved", "interestSaved", reader),
          isMinimumPayment ?: throw Util.missingProperty("isMinimumPayment", "isMinimumPayment",
          reader),
          isSuggestedPayment ?: throw Util.missingProperty("isSuggestedPayment",
          "isSuggestedPayment", reader),
          isUserSelectedPayment,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: SmartPayment?) {
    // This adapter cannot write a null value; callers must wrap it with nullSafe to emit JSON
    // null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven keys are written in declaration order, including isUserSelectedPayment even when
    // it holds its default false.
    writer.beginObject()
    writer.name("amount")
    floatAdapter.toJson(writer, value.amount)
    writer.name("dateBalancePaidOff")
    stringAdapter.toJson(writer, value.dateBalancePaidOff)
    writer.name("totalPayment")
    floatAdapter.toJson(writer, value.totalPayment)
    writer.name("interestSaved")
    floatAdapter.toJson(writer, value.interestSaved)
    writer.name("isMinimumPayment")
    booleanAdapter.toJson(writer, value.isMinimumPayment)
    writer.name("isSuggestedPayment")
    booleanAdapter.toJson(writer, value.isSuggestedPayment)
    writer.name("isUserSelectedPayment")
    booleanAdapter.toJson(writer, value.isUserSelectedPayment)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length: 21 characters of prefix, 12 for SmartPayment and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SmartPayment").append(')') }
}
