/*
 * Reads and writes LogInBackData as a JSON object through Moshi's streaming API. fromJson walks
 * the object once, keeps each recognised key in a nullable local and skips unknown keys. After the
 * object ends, it checks that all three required fields were seen and only then builds the result.
 * message is handled differently: it goes through a nullable string adapter, so a JSON null and an
 * absent key both give null. toJson writes the keys in a fixed order and passes message to that
 * nullable adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LogInBackDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LogInBackData>() {

  /**
   * This order sets the indexes 0 to 3 that the when in fromJson switches on, so the two must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountLocked", "success",
      "remainingAttempts", "message")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "accountLocked")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "remainingAttempts")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "message")

  /**
   * 35 is the exact length of "GeneratedJsonAdapter(LogInBackData)": 21 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LogInBackData").append(')') }

  override fun fromJson(reader: JsonReader): LogInBackData {
    var accountLocked: Boolean? = null
    var success: Boolean? = null
    var remainingAttempts: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, its last value wins because the local is simply reassigned.
      when (reader.selectName(options)) {
        0 -> accountLocked = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("accountLocked",
            "accountLocked", reader)
        1 -> success = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("success",
            "success", reader)
        2 -> remainingAttempts = intAdapter.fromJson(reader) ?: throw unexpectedNull("remainingAttempts",
            "remainingAttempts", reader)
        // There is no null check here and no missingProperty check below, because message is
        // nullable in LogInBackData.
        3 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LogInBackData(
        accountLocked = accountLocked ?: throw missingProperty("accountLocked", "accountLocked",
            reader),
        success = success ?: throw missingProperty("success", "success", reader),
        remainingAttempts = remainingAttempts ?: throw missingProperty("remainingAttempts",
            "remainingAttempts", reader),
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value: LogInBackData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountLocked")
    booleanAdapter.toJson(writer, value.accountLocked)
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("remainingAttempts")
    intAdapter.toJson(writer, value.remainingAttempts)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
