/*
 * Reads and writes ApplicationResponseData as a JSON object through Moshi. fromJson walks the
 * object's names and stores each field in a nullable local, then builds the data class once the
 * object closes, so the order of fields in the input does not matter. toJson writes all five names
 * in a fixed order. String and float values go through adapters fetched from the Moshi instance at
 * construction.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ApplicationResponseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApplicationResponseData>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for
   * "state" through 4 for "apr", and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state", "subState",
      "applicationRef", "creditLimit", "apr")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "state")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subState")

  /**
   * This uses the primitive float type, and one adapter serves both creditLimit and apr.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "creditLimit")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ApplicationResponseData").append(')')
  }

  override fun fromJson(reader: JsonReader): ApplicationResponseData {
    var state: String? = null
    var subState: String? = null
    var applicationRef: String? = null
    var creditLimit: Float? = null
    var apr: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a non-null field fails at once, while an absent field fails
        // only after the loop, through missingProperty.
        0 -> state = stringAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state",
            reader)
        // subState accepts null, and if it is absent it stays null with no error.
        1 -> subState = nullableStringAdapter.fromJson(reader)
        2 -> applicationRef = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("applicationRef", "applicationRef", reader)
        3 -> creditLimit = floatAdapter.fromJson(reader) ?: throw unexpectedNull("creditLimit",
            "creditLimit", reader)
        4 -> apr = floatAdapter.fromJson(reader) ?: throw unexpectedNull("apr", "apr", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped too, so a nested object or array under an unknown name is fully
          // consumed and the reader stays on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value, because each branch overwrites its local. Every
    // non-null field must have been seen to get past here; for example, input without "apr" throws
    // missingProperty naming apr.
    return ApplicationResponseData(
        state = state ?: throw missingProperty("state", "state", reader),
        subState = subState,
        applicationRef = applicationRef ?: throw missingProperty("applicationRef",
            "applicationRef", reader),
        creditLimit = creditLimit ?: throw missingProperty("creditLimit", "creditLimit", reader),
        apr = apr ?: throw missingProperty("apr", "apr", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApplicationResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("subState")
    // subState goes through the nullable adapter, so a null here does not throw.
    nullableStringAdapter.toJson(writer, value_.subState)
    writer.name("applicationRef")
    stringAdapter.toJson(writer, value_.applicationRef)
    writer.name("creditLimit")
    floatAdapter.toJson(writer, value_.creditLimit)
    writer.name("apr")
    floatAdapter.toJson(writer, value_.apr)
    writer.endObject()
  }
}
