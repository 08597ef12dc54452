/*
 * Converts SingleWidgetProgressRequest to and from a JSON object with "type" and "completed" keys
 * using Moshi. The SingleWidget value goes through whatever adapter Moshi supplies for that type,
 * and the flag goes through Moshi's boolean adapter. fromJson collects both and skips other keys.
 * It builds the request only when both keys were present and non-null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class SingleWidgetProgressRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleWidgetProgressRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "completed")

  private val singleWidgetAdapter: JsonAdapter<SingleWidget> = moshi.adapter(SingleWidget::class.java,
      emptySet(), "type")

  /**
   * javaPrimitiveType of Boolean is the primitive boolean class, which is never null here, so the
   * !! cannot throw.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "completed")

  /**
   * 49 = 21 for "GeneratedJsonAdapter(" + 27 for "SingleWidgetProgressRequest" + 1 for ')'.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SingleWidgetProgressRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): SingleWidgetProgressRequest {
      var type: SingleWidget? = null
      var completed: Boolean? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 ->
                  type = singleWidgetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                      "type", reader)
              1 ->
                  completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed",
                      "completed", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // skipName consumes only the key, so the value must be skipped too; otherwise
                  // the next hasNext and selectName would meet a value where a name is expected.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return SingleWidgetProgressRequest(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          completed = completed ?: throw Util.missingProperty("completed", "completed", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: SingleWidgetProgressRequest?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("type")
      singleWidgetAdapter.toJson(writer, value.type)
      writer.name("completed")
      booleanAdapter.toJson(writer, value.completed)
      writer.endObject()
  }
}
