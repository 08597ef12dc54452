/*
 * Reads and writes UpdatePhoneRequest as {"mobilePhone": "..."} using a String adapter that Moshi
 * supplies when this adapter is built. fromJson accepts the key anywhere among other keys, which
 * it skips. It constructs the request only once the object is closed, so an absent or null
 * mobilePhone surfaces as an exception rather than a partly filled object.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePhoneRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePhoneRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("mobilePhone")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mobilePhone")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UpdatePhoneRequest" + ')'.toString()
    }

    override fun fromJson(reader: JsonReader): UpdatePhoneRequest {
        var mobilePhone: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // The returned index refers to options: 0 is mobilePhone, and -1 is any name outside
            // it.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    mobilePhone = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mobilePhone", "mobilePhone", reader)
                }
            }
        }

        reader.endObject()

        // For the input {"other":1} the loop only skips, mobilePhone stays null, and
        // missingProperty is thrown.
        return UpdatePhoneRequest(
            mobilePhone = mobilePhone ?: throw Util.missingProperty(
                "mobilePhone", "mobilePhone", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdatePhoneRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("mobilePhone")
        stringAdapter.toJson(writer, value_.mobilePhone)
        writer.endObject()
    }
}
