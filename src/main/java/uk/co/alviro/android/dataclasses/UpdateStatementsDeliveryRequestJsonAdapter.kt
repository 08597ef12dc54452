/*
 * Maps UpdateStatementsDeliveryRequest to a JSON object with a deliveryPreference key and back.
 * Encoding and decoding of the value itself is left entirely to whatever adapter Moshi returns for
 * EStatementsDeliveryPreference, looked up once in the field initializer. This class only handles
 * the surrounding object: it skips unknown keys and requires the preference to be present and
 * non-null before building the request.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateStatementsDeliveryRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateStatementsDeliveryRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("deliveryPreference")

    /**
     * The empty set means no qualifier annotations are applied, and the last argument names the
     * property for Moshi's error messages.
     */
    private val eStatementsDeliveryPreferenceAdapter: JsonAdapter<EStatementsDeliveryPreference> =
        moshi.adapter(
            EStatementsDeliveryPreference::class.java, emptySet(), "deliveryPreference"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UpdateStatementsDeliveryRequest" + ')'.toString()
    }

    override fun fromJson(reader: JsonReader): UpdateStatementsDeliveryRequest {
        var deliveryPreference: EStatementsDeliveryPreference? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here throws at once, naming both the Kotlin property and the
                    // JSON key.
                    deliveryPreference = eStatementsDeliveryPreferenceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deliveryPreference", "deliveryPreference", reader
                    )
                }
            }
        }

        reader.endObject()

        return UpdateStatementsDeliveryRequest(
            deliveryPreference = deliveryPreference ?: throw Util.missingProperty(
                "deliveryPreference", "deliveryPreference", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateStatementsDeliveryRequest?) {
        // Callers that may pass null must wrap this adapter with nullSafe(), which writes a JSON
        // null instead of reaching this check.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deliveryPreference")
        eStatementsDeliveryPreferenceAdapter.toJson(writer, value_.deliveryPreference)
        writer.endObject()
    }
}
