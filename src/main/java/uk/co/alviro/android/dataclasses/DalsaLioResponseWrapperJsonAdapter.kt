/*
 * Converts DalsaLioResponseWrapper to and from JSON with Moshi, and treats both status and data as
 * required. Nested data goes through the DalsaLioResponse adapter obtained from the same Moshi
 * instance. fromJson throws if either key holds an explicit null, or if either is absent when the
 * object ends.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Objects

class DalsaLioResponseWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<DalsaLioResponseWrapper>() {

  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
  private val dalsaLioResponseAdapter: JsonAdapter<DalsaLioResponse> =
      moshi.adapter(DalsaLioResponse::class.java, emptySet(), "data")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DalsaLioResponseWrapper").append(')') }

  override fun fromJson(reader: JsonReader): DalsaLioResponseWrapper {
    reader.beginObject()
    var status: String? = null
    var data: DalsaLioResponse? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once through unexpectedNull, before the rest of the
        // object is read.
        0 -> status = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("status", "status", reader)
        1 -> data = dalsaLioResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are found only here, after the whole object is read, so key order and unknown
    // keys do not matter; for example {"status":"ok"} throws missingProperty for data.
    return DalsaLioResponseWrapper(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DalsaLioResponseWrapper?) {
    // Non-null status and data are guaranteed by the non-null constructor parameters, so only the
    // wrapper itself needs this check.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_!!.status)

    writer.name("data")
    dalsaLioResponseAdapter.toJson(writer, value_.data)

    writer.endObject()
  }
}
