/*
 * Serializes UpdateWelcomeScreenRequest to {"showWelcomeScreen": true|false} and parses it back
 * with a Boolean adapter that Moshi provides when this adapter is created. Parsing scans every
 * key, keeps only showWelcomeScreen and discards the rest. The request is constructed only once
 * the whole object is read. A null request given to toJson throws instead of writing anything.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateWelcomeScreenRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateWelcomeScreenRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("showWelcomeScreen")

    /**
     * In Kotlin, Boolean::class.java is the primitive boolean type, and that is the type Moshi is
     * asked to adapt here.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "showWelcomeScreen"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UpdateWelcomeScreenRequest" + ')'.toString()
    }

    override fun fromJson(reader: JsonReader): UpdateWelcomeScreenRequest {
        var showWelcomeScreen: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If the key appears twice, the later value overwrites the earlier one.
                    showWelcomeScreen = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "showWelcomeScreen",
                            "showWelcomeScreen",
                            reader
                        )
                }
            }
        }

        reader.endObject()

        // For {} the flag stays null, and missingProperty reports showWelcomeScreen as absent.
        return UpdateWelcomeScreenRequest(
            showWelcomeScreen = showWelcomeScreen ?: throw Util.missingProperty(
                "showWelcomeScreen", "showWelcomeScreen", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateWelcomeScreenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("showWelcomeScreen")
        booleanAdapter.toJson(writer, value_.showWelcomeScreen)
        writer.endObject()
    }
}
