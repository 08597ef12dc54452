/*
 * Converts OpaquePaymentCardResponseWrapper to and from a JSON object with the keys status and
 * data. The data value is delegated to Moshi's OpaquePaymentCard adapter, which in turn reads the
 * nested contact details. Both keys are required: a JSON null fails as soon as its value is read,
 * and an absent key fails after the object closes.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OpaquePaymentCardResponseWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<OpaquePaymentCardResponseWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "status")
    private val opaquePaymentCardAdapter: JsonAdapter<OpaquePaymentCard> = moshi.adapter<OpaquePaymentCard>(
        OpaquePaymentCard::class.java,
        emptySet(),
        "data"
    )

    override fun fromJson(reader: JsonReader): OpaquePaymentCardResponseWrapper {
      var status: String? = null
      var data: OpaquePaymentCard? = null

      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> status = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("status", "status", reader)
          // Error messages name the property data_ while the JSON key stays "data".
          1 -> data = opaquePaymentCardAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("data_", "data", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // For example, {"status":"ok"} ends the loop with data still null, so construction throws
      // missingProperty for data.
      return OpaquePaymentCardResponseWrapper(
          status = status ?: throw Util.missingProperty("status", "status", reader),
          data = data ?: throw Util.missingProperty("data_", "data", reader),
      )
    }

    override fun toJson(writer: JsonWriter, value: OpaquePaymentCardResponseWrapper?) {
      // A null wrapper is refused rather than written as JSON null.
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("status")
      stringAdapter.toJson(writer, value.status)
      writer.name("data")
      opaquePaymentCardAdapter.toJson(writer, value.data)
      writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(54).run {
            append("GeneratedJsonAdapter(")
            append("OpaquePaymentCardResponseWrapper")
            append(')')
            toString()
        }
    }
}
