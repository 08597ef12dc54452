/*
 * Decodes and encodes UpdateStatementsDeliveryResponse as an object with status and data keys.
 * Moshi supplies two delegate adapters at construction, one for each value type. fromJson fills a
 * nullable local for each key in whatever order the keys arrive, skips anything else, and checks
 * both locals after endObject, so either key being absent aborts the parse. toJson always writes
 * status first, then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateStatementsDeliveryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateStatementsDeliveryResponse>() {

    /**
     * Position in this list is what selectName returns: 0 for status, 1 for data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "data")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UpdateStatementsDeliveryResponse" + ')'.toString()
    }

    override fun fromJson(reader: JsonReader): UpdateStatementsDeliveryResponse {
        var status: String? = null
        // Error messages name this data_ as the property, while data stays the JSON key.
        var data_: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "status", "status", reader
                        )
                }

                1 -> {
                    data_ = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }
            }
        }

        reader.endObject()

        // For example, {"data":true,"status":"ok","x":[1]} sets data_, then status, skips x, and
        // yields UpdateStatementsDeliveryResponse("ok", true).
        return UpdateStatementsDeliveryResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateStatementsDeliveryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        booleanAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
