/*
 * Converts BoardingResponseData to and from a JSON object keyed state, subState, aer and
 * didHaveLoginTokens, using one Moshi adapter per value type. fromJson collects the keys in any
 * order, then calls the plain constructor when didHaveLoginTokens was present, or a cached
 * reflective constructor that applies the class's default when it was absent. toJson writes all
 * four keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BoardingResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<BoardingResponseData>() {
  /**
   * The position of each name here is the index selectName returns below, so reordering the names
   * means renumbering the when branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("state", "subState", "aer", "didHaveLoginTokens")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "state")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "subState")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "aer")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "didHaveLoginTokens")

  /**
   * Cached after the first reflective lookup; volatile so other threads see it, and a race between
   * threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BoardingResponseData>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(${"BoardingResponseData"})"

  override fun fromJson(reader: JsonReader): BoardingResponseData {
    var state: String? = null
    var subState: String? = null
    var aer: Float? = null
    // The false is only a placeholder: while bit 3 of mask0 stays set, the default constructor
    // ignores it and uses the class's own default.
    var didHaveLoginTokens: Boolean? = false
    // All bits set means every defaultable parameter is still unset; clearing bit 3 (value 8)
    // records that didHaveLoginTokens, the fourth parameter, came from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
              reader)
        }
        1 -> subState = nullableStringAdapter.fromJson(reader)
        2 -> aer = nullableFloatAdapter.fromJson(reader)
        3 -> {
          didHaveLoginTokens = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("didHaveLoginTokens", "didHaveLoginTokens", reader)
          // Mark the defaulted parameter as explicitly set
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"state":"a","didHaveLoginTokens":true} turns mask0 from -1 into -1 and not 8,
    // which is -9, so the direct constructor runs; omitting the flag keeps -1 and uses the
    // reflective path.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BoardingResponseData(
          state = state ?: throw Util.missingProperty("state", "state", reader),
          subState = subState,
          aer = aer,
          didHaveLoginTokens = didHaveLoginTokens as Boolean
      )
    }
    // State for optional parameters is unset, look up the constructor and use the default values
    val localConstructor = this.constructorRef ?: BoardingResponseData::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        Float::class.javaObjectType,
        Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        state ?: throw Util.missingProperty("state", "state", reader),
        subState,
        aer,
        didHaveLoginTokens,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, data_: BoardingResponseData?) {
    if (data_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    stringAdapter.toJson(writer, data_.state)
    writer.name("subState")
    nullableStringAdapter.toJson(writer, data_.subState)
    writer.name("aer")
    nullableFloatAdapter.toJson(writer, data_.aer)
    writer.name("didHaveLoginTokens")
    booleanAdapter.toJson(writer, data_.didHaveLoginTokens)
    writer.endObject()
  }
}
