/*
 * Converts OpaquePaymentCard to and from a JSON object for Moshi. The nested userAddress object is
 * handed to the OPCContactDetails adapter from the same Moshi instance. Reading collects the three
 * fields by option index and checks afterwards that each one arrived. Writing emits them in a
 * fixed order. Unlike the contact adapter, every field here is required and non-null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OpaquePaymentCardJsonAdapter(moshi: Moshi) : JsonAdapter<OpaquePaymentCard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("opc", "lastFourDigits", "userAddress")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "opc"
    )
    /**
     * Moshi supplies this adapter, so nested userAddress parsing follows whatever adapter it
     * resolves for OPCContactDetails.
     */
    private val oPCContactDetailsAdapter: JsonAdapter<OPCContactDetails> = moshi.adapter<OPCContactDetails>(
        OPCContactDetails::class.java,
        emptySet(),
        "userAddress"
    )

    override fun fromJson(reader: JsonReader): OpaquePaymentCard {
      var opc: String? = null
      var lastFourDigits: String? = null
      var userAddress: OPCContactDetails? = null

      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // An explicit JSON null fails at once through unexpectedNull. An absent key is a
          // separate case that is caught only after the object ends.
          0 -> opc = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("opc", "opc", reader)
          1 -> lastFourDigits = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("lastFourDigits", "lastFourDigits", reader)
          2 -> userAddress = oPCContactDetailsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("userAddress", "userAddress", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Each required key that never appeared fails here with missingProperty; for example,
      // {"opc":"x","lastFourDigits":"1234"} throws for userAddress.
      return OpaquePaymentCard(
          opc = opc ?: throw Util.missingProperty("opc", "opc", reader),
          lastFourDigits = lastFourDigits ?: throw Util.missingProperty("lastFourDigits", "lastFourDigits", reader),
          userAddress = userAddress ?: throw Util.missingProperty("userAddress", "userAddress", reader),
      )
    }

    override fun toJson(writer: JsonWriter, value: OpaquePaymentCard?) {
      // Writing a null card is refused instead of being emitted as JSON null.
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("opc")
      stringAdapter.toJson(writer, value.opc)
      writer.name("lastFourDigits")
      stringAdapter.toJson(writer, value.lastFourDigits)
      writer.name("userAddress")
      oPCContactDetailsAdapter.toJson(writer, value.userAddress)
      writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(39).run {
            append("GeneratedJsonAdapter(")
            append("OpaquePaymentCard")
            append(')')
            toString()
        }
    }
}
